/*
 * Returns the start instant of a hydration record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

public abstract class HydrationStartTimeGetter {
	
	public static Instant getStartTime(final HydrationRecord record) {
		return record.getStartTime();
	}
	
}
