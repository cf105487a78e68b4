/*
 * Static accessor returning the end-time ZoneOffset of a SleepSessionRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(SleepSessionRecord rec) {
    return rec.getEndZoneOffset();
  }
}
