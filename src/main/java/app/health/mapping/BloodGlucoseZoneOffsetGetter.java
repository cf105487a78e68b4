/*
 * Static accessor returning the ZoneOffset of a BloodGlucoseRecord, passed straight through from
 * the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.ZoneOffset;

public abstract class BloodGlucoseZoneOffsetGetter {
  public static ZoneOffset getZoneOffset(BloodGlucoseRecord record) {
    return record.getZoneOffset();
  }
}
