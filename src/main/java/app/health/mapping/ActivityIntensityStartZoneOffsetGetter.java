/*
 * Static accessor returning the start-time ZoneOffset of an ActivityIntensityRecord, passed
 * straight through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.ZoneOffset;

public abstract class ActivityIntensityStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(ActivityIntensityRecord record) {
    return record.getStartZoneOffset();
  }
}
