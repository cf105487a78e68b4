/*
 * Copies a Length value onto a builder. The first method sets a lap's length. The other three set
 * horizontal accuracy, vertical accuracy and altitude on a route location builder. Each returns
 * void, so callers go on using the builder they passed in.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.units.Length;

public abstract class ExerciseLapAndLocationSetters {
	
	public static void setLength(final ExerciseLap.Builder builder, final Length length) {
		builder.setLength(length);
	}
	
	public static void setHorizontalAccuracy(
		final ExerciseRoute.Location.Builder builder,
		final Length accuracy
	) {
		builder.setHorizontalAccuracy(accuracy);
	}
	
	public static void setVerticalAccuracy(
		final ExerciseRoute.Location.Builder builder,
		final Length accuracy
	) {
		builder.setVerticalAccuracy(accuracy);
	}
	
	public static void setAltitude(
		final ExerciseRoute.Location.Builder builder,
		final Length altitude
	) {
		builder.setAltitude(altitude);
	}
	
}
