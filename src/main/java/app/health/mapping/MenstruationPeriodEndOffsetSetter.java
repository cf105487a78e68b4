/*
 * Puts the given zone offset on a menstruation period record builder as its end offset, returning
 * nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public abstract class MenstruationPeriodEndOffsetSetter {
	
	public static void setEndZoneOffset(
		final MenstruationPeriodRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setEndZoneOffset(zoneOffset);
	}
	
}
