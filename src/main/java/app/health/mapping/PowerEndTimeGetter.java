/*
 * Returns the end instant of a power record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public abstract class PowerEndTimeGetter {
	
	public static Instant getEndTime(final PowerRecord powerRecord) {
		return powerRecord.getEndTime();
	}
	
}
