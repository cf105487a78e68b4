/*
 * Returns the zone offset stored on a body water mass record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

public abstract class BodyWaterMassZoneOffsetGetter {
	
	public static ZoneOffset getZoneOffset(final BodyWaterMassRecord record) {
		return record.getZoneOffset();
	}
	
}
