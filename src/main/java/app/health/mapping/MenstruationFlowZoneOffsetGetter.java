/*
 * Static accessor returning the ZoneOffset of a MenstruationFlowRecord, passed straight through
 * from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.ZoneOffset;

public abstract class MenstruationFlowZoneOffsetGetter {
  public static ZoneOffset getZoneOffset(MenstruationFlowRecord record) {
    return record.getZoneOffset();
  }
}
