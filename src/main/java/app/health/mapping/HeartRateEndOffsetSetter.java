/*
 * Puts the given zone offset on a heart rate record builder as its end offset, returning nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public abstract class HeartRateEndOffsetSetter {
	
	public static void setEndZoneOffset(
		final HeartRateRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setEndZoneOffset(zoneOffset);
	}
	
}
