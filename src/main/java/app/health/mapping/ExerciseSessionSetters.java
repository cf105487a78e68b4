/*
 * Attaches a route, a list of laps or a list of segments to an exercise session builder,
 * forwarding each value unchanged. The list parameters are typed as ArrayList, so a caller holding
 * another List type has to copy it first.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.ExerciseSessionRecord;

import java.util.ArrayList;

public abstract class ExerciseSessionSetters {
	
	public static void setRoute(
		final ExerciseSessionRecord.Builder builder,
		final ExerciseRoute route
	) {
		builder.setRoute(route);
	}
	
	public static void setLaps(
		final ExerciseSessionRecord.Builder builder,
		final ArrayList<ExerciseLap> laps
	) {
		builder.setLaps(laps);
	}
	
	public static void setSegments(
		final ExerciseSessionRecord.Builder builder,
		final ArrayList<ExerciseSegment> segments
	) {
		builder.setSegments(segments);
	}
	
}
