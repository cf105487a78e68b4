/*
 * Static accessor returning a BloodGlucoseRecord's measurement Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.Instant;

public abstract class BloodGlucoseTimeGetter {
  public static Instant getTime(BloodGlucoseRecord record) {
    return record.getTime();
  }
}
