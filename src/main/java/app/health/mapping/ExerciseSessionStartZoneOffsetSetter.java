/*
 * Writes the given start ZoneOffset into an ExerciseSessionRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseSessionStartZoneOffsetSetter {
  public static void setStartZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
