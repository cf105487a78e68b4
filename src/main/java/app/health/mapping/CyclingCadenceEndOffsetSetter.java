/*
 * Puts the given zone offset on a cycling pedaling cadence record builder as its end offset,
 * returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public abstract class CyclingCadenceEndOffsetSetter {
	
	public static void setEndZoneOffset(
		final CyclingPedalingCadenceRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setEndZoneOffset(zoneOffset);
	}
	
}
