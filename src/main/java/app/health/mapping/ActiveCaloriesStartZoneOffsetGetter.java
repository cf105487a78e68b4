/*
 * Static accessor returning the start-time ZoneOffset of an ActiveCaloriesBurnedRecord, passed
 * straight through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public abstract class ActiveCaloriesStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(ActiveCaloriesBurnedRecord record) {
    return record.getStartZoneOffset();
  }
}
