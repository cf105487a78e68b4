/*
 * Static accessor returning a FloorsClimbedRecord's end Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public abstract class FloorsClimbedEndTimeGetter {
  public static Instant getEndTime(FloorsClimbedRecord record) {
    return record.getEndTime();
  }
}
