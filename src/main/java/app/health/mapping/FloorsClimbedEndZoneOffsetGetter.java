/*
 * Static accessor returning the end-time ZoneOffset of a FloorsClimbedRecord, passed straight
 * through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(FloorsClimbedRecord record) {
    return record.getEndZoneOffset();
  }
}
