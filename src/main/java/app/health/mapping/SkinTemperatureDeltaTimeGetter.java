/*
 * Static accessor returning the Instant of a single SkinTemperatureRecord.Delta, not of the whole
 * record.
 */
package app.health.mapping;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public abstract class SkinTemperatureDeltaTimeGetter {
  public static Instant getTime(SkinTemperatureRecord.Delta delta) {
    return delta.getTime();
  }
}
