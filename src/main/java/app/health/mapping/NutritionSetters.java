/*
 * Sets nutrient amounts on a nutrition record builder, with one static method per nutrient. Each
 * amount is given as a Mass. Every nutrient method forwards its value to the matching builder
 * setter and returns nothing, so the caller keeps the same builder throughout. Nothing is checked,
 * converted or summed here, and the unit is whatever the caller's Mass object carries. Two
 * methods, setNotes and setTitle, take an exercise session builder and a CharSequence rather than
 * a nutrition builder and a Mass.
 */
package app.health.mapping;

import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public abstract class NutritionSetters {
	
	/**
	 * Sugar is stored on its own; setting it does not change total carbohydrate, and setting total
	 * carbohydrate does not change sugar.
	 */
	public static void setSugar(final NutritionRecord.Builder builder, final Mass sugar) {
		builder.setSugar(sugar);
	}
	
	public static void setThiamin(final NutritionRecord.Builder builder, final Mass thiamin) {
		builder.setThiamin(thiamin);
	}
	
	/**
	 * Total carbohydrate is taken as given rather than added up from sugar or any other part.
	 */
	public static void setTotalCarbohydrate(
		final NutritionRecord.Builder builder,
		final Mass totalCarbohydrate
	) {
		builder.setTotalCarbohydrate(totalCarbohydrate);
	}
	
	/**
	 * Total fat is stored as passed and is not derived from the saturated, unsaturated or trans
	 * fat values set by other methods.
	 */
	public static void setTotalFat(final NutritionRecord.Builder builder, final Mass totalFat) {
		builder.setTotalFat(totalFat);
	}
	
	/**
	 * Acts on an exercise session builder, not a nutrition builder, and takes free text instead of
	 * a Mass.
	 */
	public static void setNotes(final ExerciseSessionRecord.Builder builder, final CharSequence notes) {
		builder.setNotes(notes);
	}
	
	public static void setPotassium(final NutritionRecord.Builder builder, final Mass potassium) {
		builder.setPotassium(potassium);
	}
	
	/**
	 * Like setNotes, this writes text onto an exercise session builder rather than a nutrition
	 * builder.
	 */
	public static void setTitle(final ExerciseSessionRecord.Builder builder, final CharSequence title) {
		builder.setTitle(title);
	}
	
	public static void setProtein(final NutritionRecord.Builder builder, final Mass protein) {
		builder.setProtein(protein);
	}
	
	/**
	 * Trans fat is set independently of total fat; keeping the two consistent is up to the caller.
	 */
	public static void setTransFat(final NutritionRecord.Builder builder, final Mass transFat) {
		builder.setTransFat(transFat);
	}
	
	public static void setUnsaturatedFat(final NutritionRecord.Builder builder, final Mass unsaturatedFat) {
		builder.setUnsaturatedFat(unsaturatedFat);
	}
	
	public static void setVitaminA(final NutritionRecord.Builder builder, final Mass vitaminA) {
		builder.setVitaminA(vitaminA);
	}
	
	public static void setVitaminB6(final NutritionRecord.Builder builder, final Mass vitaminB6) {
		builder.setVitaminB6(vitaminB6);
	}
	
	public static void setBiotin(final NutritionRecord.Builder builder, final Mass biotin) {
		builder.setBiotin(biotin);
	}
	
	public static void setVitaminB12(final NutritionRecord.Builder builder, final Mass vitaminB12) {
		builder.setVitaminB12(vitaminB12);
	}
	
	public static void setVitaminC(final NutritionRecord.Builder builder, final Mass vitaminC) {
		builder.setVitaminC(vitaminC);
	}
	
	public static void setVitaminD(final NutritionRecord.Builder builder, final Mass vitaminD) {
		builder.setVitaminD(vitaminD);
	}
	
	public static void setVitaminE(final NutritionRecord.Builder builder, final Mass vitaminE) {
		builder.setVitaminE(vitaminE);
	}
	
	public static void setVitaminK(final NutritionRecord.Builder builder, final Mass vitaminK) {
		builder.setVitaminK(vitaminK);
	}
	
	public static void setRiboflavin(final NutritionRecord.Builder builder, final Mass riboflavin) {
		builder.setRiboflavin(riboflavin);
	}
	
	public static void setZinc(final NutritionRecord.Builder builder, final Mass zinc) {
		builder.setZinc(zinc);
	}
	
	public static void setCaffeine(final NutritionRecord.Builder builder, final Mass caffeine) {
		builder.setCaffeine(caffeine);
	}
	
	public static void setCalcium(final NutritionRecord.Builder builder, final Mass calcium) {
		builder.setCalcium(calcium);
	}
	
	public static void setChloride(final NutritionRecord.Builder builder, final Mass chloride) {
		builder.setChloride(chloride);
	}
	
	public static void setCholesterol(final NutritionRecord.Builder builder, final Mass cholesterol) {
		builder.setCholesterol(cholesterol);
	}
	
	public static void setChromium(final NutritionRecord.Builder builder, final Mass chromium) {
		builder.setChromium(chromium);
	}
	
	public static void setCopper(final NutritionRecord.Builder builder, final Mass copper) {
		builder.setCopper(copper);
	}
	
	/**
	 * Saturated fat is another part of fat stored on its own, with no link to the total fat value.
	 */
	public static void setSaturatedFat(final NutritionRecord.Builder builder, final Mass saturatedFat) {
		builder.setSaturatedFat(saturatedFat);
	}
	
	public static void setSelenium(final NutritionRecord.Builder builder, final Mass selenium) {
		builder.setSelenium(selenium);
	}
	
	public static void setSodium(final NutritionRecord.Builder builder, final Mass sodium) {
		builder.setSodium(sodium);
	}
	
}
