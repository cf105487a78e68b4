/*
 * Static accessor returning a StepsCadenceRecord's start Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public abstract class StepsCadenceStartTimeGetter {
  public static Instant getStartTime(StepsCadenceRecord record) {
    return record.getStartTime();
  }
}
