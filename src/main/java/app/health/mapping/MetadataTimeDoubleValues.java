/*
 * Packs metadata, time and a double into a three-element Object array in that order; the double is
 * autoboxed to Double.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeDoubleValues {
  public static Object[] toValues(Metadata metadata, Instant time, double value) {
    return new Object[] {metadata, time, value};
  }
}
