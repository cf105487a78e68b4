/*
 * Reads only the zone offset stored on a respiratory rate record and returns it unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.ZoneOffset;

public abstract class RespiratoryRateMapper {
	
	public static ZoneOffset getZoneOffset(final RespiratoryRateRecord respiratoryRateRecord) {
		return respiratoryRateRecord.getZoneOffset();
	}
	
}
