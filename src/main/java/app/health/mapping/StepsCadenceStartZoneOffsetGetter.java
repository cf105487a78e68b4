/*
 * Static accessor returning the start-time ZoneOffset of a StepsCadenceRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public abstract class StepsCadenceStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(StepsCadenceRecord record) {
    return record.getStartZoneOffset();
  }
}
