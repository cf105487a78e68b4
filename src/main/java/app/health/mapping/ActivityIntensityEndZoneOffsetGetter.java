/*
 * Static accessor returning the end-time ZoneOffset of an ActivityIntensityRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.ZoneOffset;

public abstract class ActivityIntensityEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(ActivityIntensityRecord record) {
    return record.getEndZoneOffset();
  }
}
