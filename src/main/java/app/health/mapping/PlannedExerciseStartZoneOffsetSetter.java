/*
 * Writes the given start ZoneOffset into a PlannedExerciseSessionRecord.Builder in place and
 * returns nothing, so the caller keeps using that same builder.
 */
package app.health.mapping;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class PlannedExerciseStartZoneOffsetSetter {
  public static void setStartZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
