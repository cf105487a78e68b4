/*
 * Writes the given start ZoneOffset into an ActivityIntensityRecord.Builder in place and returns
 * nothing, so the caller keeps using that same builder.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActivityIntensityRecord;

import java.time.ZoneOffset;

public abstract class ActivityIntensityStartZoneOffsetSetter {
  public static void setStartZoneOffset(ActivityIntensityRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
