/*
 * Static accessor returning a HeartRateRecord's end Instant exactly as reported.
 */
package app.health.mapping;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public abstract class HeartRateEndTimeGetter {
  public static Instant getEndTime(HeartRateRecord rec) {
    return rec.getEndTime();
  }
}
