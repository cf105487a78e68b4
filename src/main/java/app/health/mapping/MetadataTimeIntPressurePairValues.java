/*
 * Packs metadata, time, index, two Pressure values and lastValue into a six-element Object array
 * in argument order; index and lastValue are autoboxed to Integer, at positions 2 and 5.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Pressure;

import java.time.Instant;

public abstract class MetadataTimeIntPressurePairValues {
  public static Object[] toValues(
      Metadata metadata, Instant time, int index, Pressure first, Pressure second, int lastValue) {
    return new Object[] {metadata, time, index, first, second, lastValue};
  }
}
