/*
 * Holds public static integer tables and no logic; each table lists its values in ascending order,
 * and several tables share values.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] baseAttributes = new int[]{
            16843247, 16843248, 16843249, 2130968706, 2130969017, 2130969018,
    };

    public static final int[] colorAttributes = new int[]{
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968699, 2130968700,
            2130968701, 2130968705, 2130968925, 2130968943,
    };

    public static final int[] checkableAttributes = new int[]{
            2130969071,
    };

    public static final int[] dialogAttributes = new int[]{
            16842930, 16843256, 2130968733, 2130968734, 2130969071,
    };

    /**
     * Same values as dialogAttributes without its last element, which is also the only value of
     * checkableAttributes.
     */
    public static final int[] dialogBaseAttributes = new int[]{
            16842930, 16843256, 2130968733, 2130968734,
    };

    /**
     * Largest table, with 36 values; its 16842994 also appears in textAttributes.
     */
    public static final int[] listAttributes = new int[]{
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968619, 2130968621,
            2130968696, 2130968697, 2130968731, 2130968732, 2130968758, 2130968766, 2130968767, 2130968778, 2130968780,
            2130968784, 2130968928, 2130968938, 2130968980, 2130968984, 2130968991, 2130969016, 2130969051, 2130969074,
    };

    public static final int[] seekBarAttributes = new int[]{
            16843239, 2130968776, 2130968929,
    };

    public static final int[] switchAttributes = new int[]{
            16843039, 16843040, 2130968916, 2130968917,
    };

    public static final int[] textAttributes = new int[]{
            16842994, 16843062, 2130968614, 2130968920, 2130968977, 2130968987, 2130969070,
    };

    /**
     * Contains all six values of baseAttributes plus four more, and matches
     * preferenceFragmentAttributes value for value.
     */
    public static final int[] preferenceAttributes = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968706, 2130969017, 2130969018,
            2130969026, 2130969027,
    };

    /**
     * Same contents as preferenceAttributes but a separate array object, so writing to one leaves
     * the other unchanged.
     */
    public static final int[] preferenceFragmentAttributes = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968706, 2130969017, 2130969018,
            2130969026, 2130969027,
    };
}
