/*
 * Puts the given zone offset on a sexual activity record builder, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

public abstract class SexualActivityZoneOffsetSetter {
	
	public static void setZoneOffset(final SexualActivityRecord.Builder builder, final ZoneOffset zoneOffset) {
		builder.setZoneOffset(zoneOffset);
	}
	
}
