/*
 * Packs metadata, time, index and value into a four-element Object array in argument order, boxing
 * index as Integer and value as Double.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeIntDoubleValues {
  public static Object[] toValues(Metadata metadata, Instant time, int index, double value) {
    return new Object[] {metadata, time, index, value};
  }
}
