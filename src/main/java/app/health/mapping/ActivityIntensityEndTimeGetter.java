/*
 * Static accessor returning an ActivityIntensityRecord's end Instant exactly as the record reports
 * it.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.Instant;

public abstract class ActivityIntensityEndTimeGetter {
  public static Instant getEndTime(ActivityIntensityRecord record) {
    return record.getEndTime();
  }
}
