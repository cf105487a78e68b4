/*
 * Static accessor returning the ZoneOffset of a LeanBodyMassRecord, passed straight through from
 * the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.ZoneOffset;

public abstract class LeanBodyMassZoneOffsetGetter {
  public static ZoneOffset getZoneOffset(LeanBodyMassRecord record) {
    return record.getZoneOffset();
  }
}
