/*
 * Static accessor returning the start-time ZoneOffset of a CyclingPedalingCadenceRecord, passed
 * straight through from the record.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public abstract class CyclingCadenceStartZoneOffsetGetter {
  public static ZoneOffset getStartZoneOffset(CyclingPedalingCadenceRecord record) {
    return record.getStartZoneOffset();
  }
}
