/*
 * Static accessor returning a CyclingPedalingCadenceRecord's start Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public abstract class CyclingCadenceStartTimeGetter {
  public static Instant getStartTime(CyclingPedalingCadenceRecord record) {
    return record.getStartTime();
  }
}
