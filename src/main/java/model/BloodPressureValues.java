/*
 * Holds both readings of one pressure and refills them together from text in either unit, dividing
 * or multiplying by MMHG_PER_KPA.
 */
package model;

/**
 * One pressure in mmHg and kPa, rounded to roundOff decimals when shown.
 */
public final class BloodPressureValues {
    public static final double MMHG_PER_KPA = 7.50061683;

    public double mmHg, kpa;
    public int roundOff = 2;

    /**
     * Unit 1 reads the text as mmHg, 2 as kPa, then sets both.
     */
    public void convert(String text, int unit) {
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text before
        // either field changes.
        double value = Double.parseDouble(text);
        // Any unit other than 1 is read as kPa.
        if (unit == 1) {
            mmHg = value;
            kpa = value / MMHG_PER_KPA;
        } else {
            kpa = value;
            mmHg = value * MMHG_PER_KPA;
        }
    }
}
