/*
 * Packs six values into an Object array in argument order: metadata, time, index, bloodGlucose,
 * first, second; the three ints are autoboxed, so positions 2, 4 and 5 hold Integer objects.
 */
package app.health.mapping;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;

public abstract class MetadataTimeIntBloodGlucoseValues {
  public static Object[] toValues(
      Metadata metadata,
      Instant time,
      int index,
      BloodGlucose bloodGlucose,
      int first,
      int second) {
    return new Object[] {metadata, time, index, bloodGlucose, first, second};
  }
}
