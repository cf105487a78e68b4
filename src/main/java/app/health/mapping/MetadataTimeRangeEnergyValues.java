/*
 * Packs metadata, start time, end time and an Energy into a four-element Object array in argument
 * order, so start time sits at index 1 and end time at index 2.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Energy;

import java.time.Instant;

public abstract class MetadataTimeRangeEnergyValues {
  public static Object[] toValues(
      Metadata metadata, Instant startTime, Instant endTime, Energy value) {
    return new Object[] {metadata, startTime, endTime, value};
  }
}
