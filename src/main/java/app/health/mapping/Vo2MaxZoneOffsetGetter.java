package app.health.mapping;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.ZoneOffset;

/** Reads `zoneOffset` from a {@link Vo2MaxRecord}. */
public abstract class Vo2MaxZoneOffsetGetter {
  /**
   * Passes the offset through unchanged; a null record throws NullPointerException.
   */
  public static ZoneOffset getZoneOffset(Vo2MaxRecord rec) {
    return rec.getZoneOffset();
  }
}
