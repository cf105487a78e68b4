/*
 * Writes the given start ZoneOffset into a MenstruationPeriodRecord.Builder in place and returns
 * nothing, so the caller keeps using that same builder.
 */
package app.health.mapping;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public abstract class MenstruationPeriodStartZoneOffsetSetter {
  public static void setStartZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
