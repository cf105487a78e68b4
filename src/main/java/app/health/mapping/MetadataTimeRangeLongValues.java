/*
 * Packs metadata, start time, end time and a long into a four-element Object array in argument
 * order, boxing the long as Long.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeRangeLongValues {
  public static Object[] toValues(
      Metadata metadata, Instant startTime, Instant endTime, long value) {
    return new Object[] {metadata, startTime, endTime, value};
  }
}
