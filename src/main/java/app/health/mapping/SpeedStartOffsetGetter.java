/*
 * Returns the start zone offset of a speed record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public abstract class SpeedStartOffsetGetter {
	
	public static ZoneOffset getStartZoneOffset(final SpeedRecord record) {
		return record.getStartZoneOffset();
	}
	
}
