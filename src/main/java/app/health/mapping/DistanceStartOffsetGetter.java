/*
 * Returns the start zone offset of a distance record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public abstract class DistanceStartOffsetGetter {
	
	public static ZoneOffset getStartZoneOffset(final DistanceRecord record) {
		return record.getStartZoneOffset();
	}
	
}
