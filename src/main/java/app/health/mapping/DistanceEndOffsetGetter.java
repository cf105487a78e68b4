/*
 * Returns the end zone offset of a distance record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public abstract class DistanceEndOffsetGetter {
	
	public static ZoneOffset getEndZoneOffset(final DistanceRecord record) {
		return record.getEndZoneOffset();
	}
	
}
