/*
 * Static accessor returning a LeanBodyMassRecord's measurement Instant exactly as the record
 * reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.Instant;

public abstract class LeanBodyMassTimeGetter {
  public static Instant getTime(LeanBodyMassRecord record) {
    return record.getTime();
  }
}
