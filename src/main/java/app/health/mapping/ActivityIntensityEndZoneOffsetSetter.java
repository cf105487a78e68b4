/*
 * Writes the given end ZoneOffset into an ActivityIntensityRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.ZoneOffset;

public abstract class ActivityIntensityEndZoneOffsetSetter {
  public static void setEndZoneOffset(ActivityIntensityRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
