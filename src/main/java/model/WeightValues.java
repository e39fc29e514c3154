/*
 * Turns the typed weight into pounds first, whichever unit it came in, then derives kilograms and
 * stones from those pounds, so after convert all three fields describe the same weight.
 */
package model;

/**
 * One weight in kilograms, pounds and stones, rounded to roundOff decimals when shown.
 */
public final class WeightValues {
    public static final double POUNDS_PER_KILOGRAM = 2.20462262;
    public static final double POUNDS_PER_STONE = 14;

    public double kilograms, pounds, stones;
    public int roundOff = 2;

    /**
     * Unit 1 reads the text as pounds, 2 as kilograms and 3 as stones, then sets all three.
     */
    public void convert(String text, int unit) {
        // Empty or non-numeric text throws NumberFormatException here, and all three fields keep
        // their old values.
        double value = Double.parseDouble(text);
        if (unit == 1) {
            pounds = value;
        } else if (unit == 2) {
            pounds = value * POUNDS_PER_KILOGRAM;
        } else {
            pounds = value * POUNDS_PER_STONE;
        }
        // Example: 2 stones gives 28 pounds, 28 / 2.20462262 = 12.7006 kilograms, and 28 / 14 = 2
        // stones again.
        kilograms = pounds / POUNDS_PER_KILOGRAM;
        stones = pounds / POUNDS_PER_STONE;
    }
}
