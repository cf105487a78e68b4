/*
 * Static pass-through setters, each forwarding one value to a Health Connect record builder and
 * returning nothing, so the builder passed in is changed in place and must be kept by the caller
 * for later use. Most methods target NutritionRecord.Builder with Mass or Energy amounts, while
 * setNotes, setTitle and setStages instead target SleepSessionRecord.Builder. The methods hold no
 * state of their own.
 */
package app.health.mapping;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;

import java.util.ArrayList;

public abstract class NutritionBuilderSetters {
  public static void setManganese(NutritionRecord.Builder builder, Mass value) {
    builder.setManganese(value);
  }

  public static void setMolybdenum(NutritionRecord.Builder builder, Mass value) {
    builder.setMolybdenum(value);
  }

  public static void setMonounsaturatedFat(NutritionRecord.Builder builder, Mass value) {
    builder.setMonounsaturatedFat(value);
  }

  public static void setNiacin(NutritionRecord.Builder builder, Mass value) {
    builder.setNiacin(value);
  }

  /**
   * Takes an Energy rather than a Mass, unlike the nutrient setters around it.
   */
  public static void setEnergy(NutritionRecord.Builder builder, Energy value) {
    builder.setEnergy(value);
  }

  public static void setDietaryFiber(NutritionRecord.Builder builder, Mass value) {
    builder.setDietaryFiber(value);
  }

  /**
   * The meal name must be a String, whereas the sleep-session text setters below accept any
   * CharSequence.
   */
  public static void setMealName(NutritionRecord.Builder builder, String value) {
    builder.setMealName(value);
  }

  /**
   * Acts on a SleepSessionRecord.Builder, not a nutrition builder, even though it sits in this
   * class.
   */
  public static void setNotes(SleepSessionRecord.Builder builder, CharSequence value) {
    builder.setNotes(value);
  }

  /**
   * The parameter is declared as ArrayList, so a caller holding another List implementation must
   * copy it into an ArrayList first.
   */
  public static void setStages(SleepSessionRecord.Builder builder, ArrayList<SleepSessionRecord.Stage> value) {
    builder.setStages(value);
  }

  /**
   * Like setEnergy, this takes an Energy, not a Mass.
   */
  public static void setEnergyFromFat(NutritionRecord.Builder builder, Energy value) {
    builder.setEnergyFromFat(value);
  }

  public static void setFolate(NutritionRecord.Builder builder, Mass value) {
    builder.setFolate(value);
  }

  /**
   * Another SleepSessionRecord.Builder setter, taking any CharSequence for the title.
   */
  public static void setTitle(SleepSessionRecord.Builder builder, CharSequence value) {
    builder.setTitle(value);
  }

      public static void setPantothenicAcid(NutritionRecord.Builder builder, Mass value) {
        builder.setPantothenicAcid(value);
      }

      public static void setPhosphorus(NutritionRecord.Builder builder, Mass value) {
        builder.setPhosphorus(value);
      }

      public static void setPolyunsaturatedFat(NutritionRecord.Builder builder, Mass value) {
        builder.setPolyunsaturatedFat(value);
      }

      public static void setFolicAcid(NutritionRecord.Builder builder, Mass value) {
        builder.setFolicAcid(value);
      }

      public static void setIodine(NutritionRecord.Builder builder, Mass value) {
        builder.setIodine(value);
      }

      public static void setIron(NutritionRecord.Builder builder, Mass value) {
        builder.setIron(value);
      }

      public static void setMagnesium(NutritionRecord.Builder builder, Mass value) {
        builder.setMagnesium(value);
      }

}
