/*
 * Writes the given end ZoneOffset into an ExerciseSessionRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseSessionEndZoneOffsetSetter {
  public static void setEndZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
