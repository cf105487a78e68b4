/*
 * Packs metadata, start time, end time and a Length into a four-element Object array in argument
 * order, so start time sits at index 1 and end time at index 2.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public abstract class MetadataTimeRangeLengthValues {
  public static Object[] toValues(
      Metadata metadata, Instant startTime, Instant endTime, Length length) {
    return new Object[] {metadata, startTime, endTime, length};
  }
}
