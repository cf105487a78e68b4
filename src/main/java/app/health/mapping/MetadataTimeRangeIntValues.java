/*
 * Packs metadata, start time, end time and an int into a four-element Object array in argument
 * order, boxing the int as Integer.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeRangeIntValues {
  public static Object[] toValues(
      Metadata metadata, Instant startTime, Instant endTime, int value) {
    return new Object[] {metadata, startTime, endTime, value};
  }
}
