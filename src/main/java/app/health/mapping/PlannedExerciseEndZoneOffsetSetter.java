/*
 * Writes the given end ZoneOffset into a PlannedExerciseSessionRecord.Builder in place and returns
 * nothing, so the caller keeps using that same builder.
 */
package app.health.mapping;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class PlannedExerciseEndZoneOffsetSetter {
  public static void setEndZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
