/*
 * Returns the zone offset stored on an intermenstrual bleeding record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.ZoneOffset;

public abstract class IntermenstrualBleedingZoneOffsetGetter {
	
	public static ZoneOffset getZoneOffset(final IntermenstrualBleedingRecord record) {
		return record.getZoneOffset();
	}
	
}
