/*
 * Puts the given zone offset on a hydration record builder as its start offset, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public abstract class HydrationStartOffsetSetter {
	
	public static void setStartZoneOffset(
		final HydrationRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setStartZoneOffset(zoneOffset);
	}
	
}
