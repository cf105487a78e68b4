/*
 * Static accessor returning the start Instant of one SleepSessionRecord.Stage, not of the
 * enclosing session.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepStageStartTimeGetter {
  public static Instant getStartTime(SleepSessionRecord.Stage stage) {
    return stage.getStartTime();
  }
}
