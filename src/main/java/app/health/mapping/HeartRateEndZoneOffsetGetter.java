/*
 * Static accessor returning the end-time ZoneOffset of a HeartRateRecord, passed straight through
 * from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public abstract class HeartRateEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(HeartRateRecord rec) {
    return rec.getEndZoneOffset();
  }
}
