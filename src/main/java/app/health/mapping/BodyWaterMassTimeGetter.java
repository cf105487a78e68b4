/*
 * Returns the measurement instant of a body water mass record unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.Instant;

public abstract class BodyWaterMassTimeGetter {
	
	public static Instant getTime(final BodyWaterMassRecord record) {
		return record.getTime();
	}
	
}
