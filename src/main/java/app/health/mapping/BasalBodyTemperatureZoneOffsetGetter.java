/*
 * Returns the zone offset stored on a basal body temperature record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.ZoneOffset;

public abstract class BasalBodyTemperatureZoneOffsetGetter {
	
	public static ZoneOffset getZoneOffset(final BasalBodyTemperatureRecord record) {
		return record.getZoneOffset();
	}
	
}
