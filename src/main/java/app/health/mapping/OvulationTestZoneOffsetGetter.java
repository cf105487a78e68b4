/*
 * Static accessor returning the ZoneOffset of an OvulationTestRecord, passed straight through from
 * the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

public abstract class OvulationTestZoneOffsetGetter {
  public static ZoneOffset getZoneOffset(OvulationTestRecord record) {
    return record.getZoneOffset();
  }
}
