/*
 * Static accessor returning a StepsCadenceRecord's end Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public abstract class StepsCadenceEndTimeGetter {
  public static Instant getEndTime(StepsCadenceRecord record) {
    return record.getEndTime();
  }
}
