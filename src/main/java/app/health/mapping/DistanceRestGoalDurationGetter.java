/*
 * Static accessor returning the Duration held by a distance-with-variable-rest exercise completion
 * goal, passed through unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public abstract class DistanceRestGoalDurationGetter {
  public static Duration getDuration(ExerciseCompletionGoal.DistanceWithVariableRestGoal goal) {
    return goal.getDuration();
  }
}
