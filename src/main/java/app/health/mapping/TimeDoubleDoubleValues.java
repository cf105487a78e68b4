/*
 * Packs a time and two doubles into a three-element Object array, boxing each double as Double.
 */
package app.health.mapping;

import java.time.Instant;

public abstract class TimeDoubleDoubleValues {
  public static Object[] toValues(Instant time, double first, double second) {
    return new Object[] {time, first, second};
  }
}
