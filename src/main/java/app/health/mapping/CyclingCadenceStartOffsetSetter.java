/*
 * Puts the given zone offset on a cycling pedaling cadence record builder as its start offset,
 * returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public abstract class CyclingCadenceStartOffsetSetter {
	
	public static void setStartZoneOffset(
		final CyclingPedalingCadenceRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setStartZoneOffset(zoneOffset);
	}
	
}
