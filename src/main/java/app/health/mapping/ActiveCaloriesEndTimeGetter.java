/*
 * Static accessor returning an ActiveCaloriesBurnedRecord's end Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.Instant;

public abstract class ActiveCaloriesEndTimeGetter {
  public static Instant getEndTime(ActiveCaloriesBurnedRecord record) {
    return record.getEndTime();
  }
}
