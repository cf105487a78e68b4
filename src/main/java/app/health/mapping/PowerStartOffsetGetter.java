/*
 * Returns the start zone offset of a power record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public abstract class PowerStartOffsetGetter {
	
	public static ZoneOffset getStartZoneOffset(final PowerRecord powerRecord) {
		return powerRecord.getStartZoneOffset();
	}
	
}
