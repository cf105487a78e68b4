/*
 * Static accessor returning the end-time ZoneOffset of a CyclingPedalingCadenceRecord, passed
 * straight through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public abstract class CyclingCadenceEndZoneOffsetGetter {
  public static ZoneOffset getEndZoneOffset(CyclingPedalingCadenceRecord record) {
    return record.getEndZoneOffset();
  }
}
