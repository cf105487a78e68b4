/*
 * Puts the given zone offset on a VO2 max record builder, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.ZoneOffset;

public abstract class Vo2MaxZoneOffsetSetter {
	
	public static void setZoneOffset(final Vo2MaxRecord.Builder builder, final ZoneOffset zoneOffset) {
		builder.setZoneOffset(zoneOffset);
	}
	
}
