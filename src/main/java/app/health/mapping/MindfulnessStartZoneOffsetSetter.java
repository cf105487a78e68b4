/*
 * Writes the given start ZoneOffset into a MindfulnessSessionRecord.Builder in place and returns
 * nothing, so the caller's builder carries the change.
 */
package app.health.mapping;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public abstract class MindfulnessStartZoneOffsetSetter {
  public static void setStartZoneOffset(MindfulnessSessionRecord.Builder builder, ZoneOffset zoneOffset) {
    builder.setStartZoneOffset(zoneOffset);
  }
}
