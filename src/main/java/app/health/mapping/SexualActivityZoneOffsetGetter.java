/*
 * Returns the zone offset stored on a sexual activity record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

public abstract class SexualActivityZoneOffsetGetter {
	
	public static ZoneOffset getZoneOffset(final SexualActivityRecord record) {
		return record.getZoneOffset();
	}
	
}
