/*
 * Writes the given ZoneOffset into a WeightRecord.Builder in place and returns nothing, so the
 * caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.WeightRecord;

import java.time.ZoneOffset;

public abstract class WeightRecordZoneOffsetSetter {
  public static void setZoneOffset(WeightRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setZoneOffset(zoneOffset);
  }
}
