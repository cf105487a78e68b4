/*
 * Static accessor returning an ActivityIntensityRecord's start Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.Instant;

public abstract class ActivityIntensityStartTimeGetter {
  public static Instant getStartTime(ActivityIntensityRecord record) {
    return record.getStartTime();
  }
}
