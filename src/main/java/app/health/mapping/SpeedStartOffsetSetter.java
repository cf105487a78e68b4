/*
 * Puts the given zone offset on a speed record builder as its start offset, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public abstract class SpeedStartOffsetSetter {
	
	public static void setStartZoneOffset(
		final SpeedRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setStartZoneOffset(zoneOffset);
	}
	
}
