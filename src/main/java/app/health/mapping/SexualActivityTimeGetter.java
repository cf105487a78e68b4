/*
 * Returns the instant recorded on a sexual activity record, unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public abstract class SexualActivityTimeGetter {
	
	public static Instant getTime(final SexualActivityRecord record) {
		return record.getTime();
	}
	
}
