/*
 * Static accessor returning the start-time ZoneOffset of a SleepSessionRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(SleepSessionRecord rec) {
    return rec.getStartZoneOffset();
  }
}
