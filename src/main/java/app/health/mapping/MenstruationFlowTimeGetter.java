/*
 * Static accessor returning a MenstruationFlowRecord's Instant exactly as the record reports it.
 */
package app.health.mapping;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.Instant;

public abstract class MenstruationFlowTimeGetter {
  public static Instant getTime(MenstruationFlowRecord record) {
    return record.getTime();
  }
}
