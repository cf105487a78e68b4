/*
 * Writes the given ZoneOffset into a BasalMetabolicRateRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import java.time.ZoneOffset;

public abstract class BasalMetabolicRateZoneOffsetSetter {
  public static void setZoneOffset(BasalMetabolicRateRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setZoneOffset(zoneOffset);
  }
}
