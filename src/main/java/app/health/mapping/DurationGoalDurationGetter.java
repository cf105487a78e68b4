/*
 * Static accessor returning the Duration held by an exercise completion DurationGoal, passed
 * through unchanged.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public abstract class DurationGoalDurationGetter {
  public static Duration getDuration(ExerciseCompletionGoal.DurationGoal goal) {
    return goal.getDuration();
  }
}
