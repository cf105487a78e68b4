/*
 * Writes the given end ZoneOffset into a SleepSessionRecord.Builder in place and returns nothing,
 * so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionEndZoneOffsetSetter {
  public static void setEndZoneOffset(SleepSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
