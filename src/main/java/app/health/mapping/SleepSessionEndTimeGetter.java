/*
 * Static accessor returning a SleepSessionRecord's end Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepSessionEndTimeGetter {
  public static Instant getEndTime(SleepSessionRecord rec) {
    return rec.getEndTime();
  }
}
