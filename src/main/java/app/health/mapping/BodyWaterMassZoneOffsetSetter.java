/*
 * Writes the given ZoneOffset into a BodyWaterMassRecord.Builder in place and returns nothing, so
 * the caller's builder changes.
 */
package app.health.mapping;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

public abstract class BodyWaterMassZoneOffsetSetter {
  public static void setZoneOffset(BodyWaterMassRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setZoneOffset(zoneOffset);
  }
}
