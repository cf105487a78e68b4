/*
 * Static accessor returning an OvulationTestRecord's Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.Instant;

public abstract class OvulationTestTimeGetter {
  public static Instant getTime(OvulationTestRecord record) {
    return record.getTime();
  }
}
