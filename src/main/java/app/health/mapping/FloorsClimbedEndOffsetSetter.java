/*
 * Puts the given zone offset on a floors climbed record builder as its end offset, returning
 * nothing.
 */
package app.health.mapping;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedEndOffsetSetter {
	
	public static void setEndZoneOffset(
		final FloorsClimbedRecord.Builder builder,
		final ZoneOffset zoneOffset
	) {
		builder.setEndZoneOffset(zoneOffset);
	}
	
}
