/*
 * Puts the given zone offset on an ovulation test record builder, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

public abstract class OvulationTestZoneOffsetSetter {
	
	public static void setZoneOffset(final OvulationTestRecord.Builder builder, final ZoneOffset zoneOffset) {
		builder.setZoneOffset(zoneOffset);
	}
	
}
