/*
 * Static accessor returning a CyclingPedalingCadenceRecord's end Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public abstract class CyclingCadenceEndTimeGetter {
  public static Instant getEndTime(CyclingPedalingCadenceRecord record) {
    return record.getEndTime();
  }
}
