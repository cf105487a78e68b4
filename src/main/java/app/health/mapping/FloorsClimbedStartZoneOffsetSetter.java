/*
 * Writes the given start ZoneOffset into a FloorsClimbedRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedStartZoneOffsetSetter {
  public static void setStartZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
