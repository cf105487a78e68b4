/*
 * Packs metadata, time, index and value into a four-element Object array in argument order, boxing
 * both ints as Integer.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeIntIntValues {
  public static Object[] toValues(Metadata metadata, Instant time, int index, int value) {
    return new Object[] {metadata, time, index, value};
  }
}
