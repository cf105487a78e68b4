/*
 * Returns the zone offset stored on a cervical mucus record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.ZoneOffset;

public abstract class CervicalMucusZoneOffsetGetter {
	
	public static ZoneOffset getZoneOffset(final CervicalMucusRecord record) {
		return record.getZoneOffset();
	}
	
}
