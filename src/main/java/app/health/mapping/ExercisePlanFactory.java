/*
 * Creates the parts of a planned workout: block builders from a repetition count, and step
 * builders from an exercise type, a phase and a completion goal. It also creates performance goals
 * for cadence, heart rate, perceived exertion, speed and weight. Each factory hands its arguments
 * to the platform constructor unchanged, so any range checking happens there. The two description
 * setters act on builders these factories return, so a caller makes the builder first and then
 * sets its description.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.PlannedExerciseBlock;
import android.health.connect.datatypes.PlannedExerciseStep;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Velocity;

public abstract class ExercisePlanFactory {
	
	// Intentionally empty.
	public static void doNothing() {
	}
	
	// Intentionally empty.
	public static void skip() {
	}
	
	// Intentionally empty.
	public static void pass() {
	}
	
	// Intentionally empty.
	public static void idle() {
	}
	
	/**
	 * The repetition count is passed on as given; nothing here rejects zero or negative counts.
	 */
	public static PlannedExerciseBlock.Builder newBlockBuilder(final int repetitionsCount) {
		return new PlannedExerciseBlock.Builder(repetitionsCount);
	}
	
	/**
	 * Arguments keep the platform constructor's order: exercise type, then phase, then the goal
	 * that ends the step.
	 */
	public static PlannedExerciseStep.Builder newStepBuilder(
		final int exerciseType,
		final int exercisePhase,
		final ExerciseCompletionGoal endGoal
	) {
		return new PlannedExerciseStep.Builder(exerciseType, exercisePhase, endGoal);
	}
	
	/**
	 * Cadence bounds are doubles while heart-rate bounds below are ints; neither method checks
	 * that min is not above max.
	 */
	public static ExercisePerformanceGoal.CadenceGoal newCadenceGoal(final double min, final double max) {
		return new ExercisePerformanceGoal.CadenceGoal(min, max);
	}
	
	public static ExercisePerformanceGoal.HeartRateGoal newHeartRateGoal(final int min, final int max) {
		return new ExercisePerformanceGoal.HeartRateGoal(min, max);
	}
	
	public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal newRateOfPerceivedExertionGoal(final int targetRpe) {
		return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(targetRpe);
	}
	
	/**
	 * Speed bounds are Velocity objects, so their units come with the values the caller builds.
	 */
	public static ExercisePerformanceGoal.SpeedGoal newSpeedGoal(final Velocity min, final Velocity max) {
		return new ExercisePerformanceGoal.SpeedGoal(min, max);
	}
	
	public static ExercisePerformanceGoal.WeightGoal newWeightGoal(final Mass weight) {
		return new ExercisePerformanceGoal.WeightGoal(weight);
	}
	
	// Intentionally empty.
	public static void pause() {
	}
	
	/**
	 * Returns nothing; the description lands on the block builder the caller still holds.
	 */
	public static void setBlockDescription(final PlannedExerciseBlock.Builder builder, final String description) {
		builder.setDescription(description);
	}
	
	/**
	 * Same as the block version but for a step builder; both accept any String.
	 */
	public static void setStepDescription(final PlannedExerciseStep.Builder builder, final String description) {
		builder.setDescription(description);
	}
	
	// Intentionally empty.
	public static void hold() {
	}
	
	// Intentionally empty.
	public static void ignore() {
	}
	
}
