/*
 * Packs start time, end time and an int into a three-element Object array, in that order.
 */
package app.health.mapping;

import java.time.Instant;

public abstract class TimeRangeIntValues {
  public static Object[] toValues(Instant startTime, Instant endTime, int value) {
    return new Object[] {startTime, endTime, value};
  }
}
