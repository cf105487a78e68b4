/*
 * Returns the instant recorded on an intermenstrual bleeding record, unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.Instant;

public abstract class IntermenstrualBleedingTimeGetter {
	
	public static Instant getTime(final IntermenstrualBleedingRecord record) {
		return record.getTime();
	}
	
}
