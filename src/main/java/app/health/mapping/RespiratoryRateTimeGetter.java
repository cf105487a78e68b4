/*
 * Static accessor returning a RespiratoryRateRecord's Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.Instant;

public abstract class RespiratoryRateTimeGetter {
  public static Instant getTime(RespiratoryRateRecord record) {
    return record.getTime();
  }
}
