package app.health.mapping;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.Instant;

/** Reads `time` from a {@link Vo2MaxRecord}. */
public abstract class Vo2MaxTimeGetter {
  /**
   * Passes the record's time through unchanged; a null record throws NullPointerException.
   */
  public static Instant getTime(Vo2MaxRecord rec) {
    return rec.getTime();
  }
}
