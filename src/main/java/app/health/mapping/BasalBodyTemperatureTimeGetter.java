/*
 * Reads the instant a basal body temperature record was taken and returns it unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.Instant;

public abstract class BasalBodyTemperatureTimeGetter {
	
	public static Instant getTime(final BasalBodyTemperatureRecord basalBodyTemperatureRecord) {
		return basalBodyTemperatureRecord.getTime();
	}
	
}
