/*
 * Static accessor returning the Instant of one SpeedRecordSample, not of its enclosing record.
 */
package app.health.mapping;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedSampleTimeGetter {
  public static Instant getTime(SpeedRecord.SpeedRecordSample sample) {
    return sample.getTime();
  }
}
