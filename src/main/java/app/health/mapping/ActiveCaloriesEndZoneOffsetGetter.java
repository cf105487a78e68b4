/*
 * Static accessor returning the end-time ZoneOffset of an ActiveCaloriesBurnedRecord, passed
 * straight through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public abstract class ActiveCaloriesEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(ActiveCaloriesBurnedRecord record) {
    return record.getEndZoneOffset();
  }
}
