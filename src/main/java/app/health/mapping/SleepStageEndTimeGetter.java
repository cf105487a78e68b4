/*
 * Static accessor returning the end Instant of one SleepSessionRecord.Stage, not of the enclosing
 * session.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepStageEndTimeGetter {
  public static Instant getEndTime(SleepSessionRecord.Stage stage) {
    return stage.getEndTime();
  }
}
