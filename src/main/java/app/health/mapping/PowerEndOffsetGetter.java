/*
 * Returns the end zone offset of a power record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public abstract class PowerEndOffsetGetter {
	
	public static ZoneOffset getEndZoneOffset(final PowerRecord powerRecord) {
		return powerRecord.getEndZoneOffset();
	}
	
}
