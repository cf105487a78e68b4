/*
 * Static accessor returning a SleepSessionRecord's start Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepSessionStartTimeGetter {
  public static Instant getStartTime(SleepSessionRecord rec) {
    return rec.getStartTime();
  }
}
