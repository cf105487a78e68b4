/*
 * Static accessor returning a PowerRecord's start Instant exactly as reported.
 */
package app.health.mapping;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public abstract class PowerStartTimeGetter {
  public static Instant getStartTime(PowerRecord record) {
    return record.getStartTime();
  }
}
