/*
 * Returns the observation instant of a cervical mucus record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.Instant;

public abstract class CervicalMucusTimeGetter {
	
	public static Instant getTime(final CervicalMucusRecord record) {
		return record.getTime();
	}
	
}
