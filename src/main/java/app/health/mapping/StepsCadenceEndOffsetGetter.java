/*
 * Returns the end zone offset of a steps cadence record, passed straight through.
 */
package app.health.mapping;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public abstract class StepsCadenceEndOffsetGetter {
	
	public static ZoneOffset getEndZoneOffset(final StepsCadenceRecord record) {
		return record.getEndZoneOffset();
	}
	
}
