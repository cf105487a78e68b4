/*
 * Returns the end instant of a distance record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

public abstract class DistanceEndTimeGetter {
	
	public static Instant getEndTime(final DistanceRecord record) {
		return record.getEndTime();
	}
	
}
