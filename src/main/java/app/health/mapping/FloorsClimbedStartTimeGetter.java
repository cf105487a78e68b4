/*
 * Static accessor returning a FloorsClimbedRecord's start Instant exactly as the record reports
 * it.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public abstract class FloorsClimbedStartTimeGetter {
  public static Instant getStartTime(FloorsClimbedRecord record) {
    return record.getStartTime();
  }
}
