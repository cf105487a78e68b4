/*
 * Returns the start instant of a distance record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

public abstract class DistanceStartTimeGetter {
	
	public static Instant getStartTime(final DistanceRecord record) {
		return record.getStartTime();
	}
	
}
