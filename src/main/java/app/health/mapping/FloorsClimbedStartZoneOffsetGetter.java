/*
 * Static accessor returning the start-time ZoneOffset of a FloorsClimbedRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(FloorsClimbedRecord record) {
    return record.getStartZoneOffset();
  }
}
