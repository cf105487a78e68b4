/*
 * Writes the given end ZoneOffset into a MindfulnessSessionRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public abstract class MindfulnessEndZoneOffsetSetter {
  public static void setEndZoneOffset(MindfulnessSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setEndZoneOffset(zoneOffset);
  }
}
