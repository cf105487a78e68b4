/*
 * Returns the start instant of a speed record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedStartTimeGetter {
	
	public static Instant getStartTime(final SpeedRecord record) {
		return record.getStartTime();
	}
	
}
