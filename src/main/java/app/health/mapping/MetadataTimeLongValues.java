/*
 * Packs metadata, time and a long into a three-element Object array in that order, boxing the long
 * as Long.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataTimeLongValues {
  public static Object[] toValues(Metadata metadata, Instant time, long value) {
    return new Object[] {metadata, time, value};
  }
}
