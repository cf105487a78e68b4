/*
 * Puts the given zone offset on a heart rate record builder as its start offset, returning
 * nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public abstract class HeartRateStartOffsetSetter {
	
	public static void setStartZoneOffset(
		final HeartRateRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setStartZoneOffset(zoneOffset);
	}
	
}
