/*
 * Keeps one table from unit label to how many kg/m³ one of that unit is, and converts any pair
 * through that base: multiply by the source factor, then divide by the target factor. The keys are
 * the full labels, symbol plus description in parentheses, so a lookup needs the exact text,
 * including the superscript three and the micro sign.
 */
package units;

import java.util.HashMap;

/**
 * Converts between the density units that the density screen lists, by their worth in kg/m³.
 */
public final class DensityConverter {
    /**
     * Public and mutable, and filled once in the static block when the class loads; any later put
     * changes every conversion that follows.
     */
    public static final HashMap<String, Double> KG_PER_M3 = new HashMap<>();

    static {
        KG_PER_M3.put("kg/m\u00b3 (kg per m3)", 1.0);
        KG_PER_M3.put("g/m\u00b3 (gram per m3)", 0.001);
        KG_PER_M3.put("mg/m\u00b3 (mg per m3)", 1e-6);
        KG_PER_M3.put("\u00b5g/m\u00b3 (microgram per m3)", 1e-9);
        KG_PER_M3.put("t/m\u00b3 (tonne per m3)", 1000.0);
        KG_PER_M3.put("kg/dm\u00b3 (kg per dm3)", 1000.0);
        KG_PER_M3.put("g/cm\u00b3 (gram per cm3)", 1000.0);
        KG_PER_M3.put("kg/cm\u00b3 (kilogram per cm3)", 1e6);
        KG_PER_M3.put("g/dm\u00b3 (gram per dm3)", 1.0);
        KG_PER_M3.put("g/mm\u00b3 (gram per mm3)", 1e6);
        KG_PER_M3.put("mg/mm\u00b3 (mg per mm3)", 1000.0);
        KG_PER_M3.put("lb/in\u00b3 (pound per cubic inch)", 27679.9047);
        KG_PER_M3.put("lb/ft\u00b3 (pound per cubic foot)", 16.0184634);
        KG_PER_M3.put("lb/gal UK (pound per imperial gallon)", 99.7763727);
        KG_PER_M3.put("lb/gal US (pound per US gallon)", 119.826427);
        KG_PER_M3.put("oz/in\u00b3 (ounce per cubic inch)", 1729.99404);
        KG_PER_M3.put("oz/ft\u00b3 (ounce per cubic foot)", 1.00115396);
        KG_PER_M3.put("g/l (gram per liter)", 1.0);
        KG_PER_M3.put("kg/l (kg per liter)", 1000.0);
        KG_PER_M3.put("mg/l (mg per liter)", 0.001);
        KG_PER_M3.put("g/dl (gram per dl)", 10.0);
        KG_PER_M3.put("kg/dl (kg per dl)", 10000.0);
        KG_PER_M3.put("g/ml (gram per ml)", 1000.0);
        KG_PER_M3.put("hg/ml (hectogram per ml)", 100000.0);
    }

    /**
     * A unit name that is not listed throws IllegalArgumentException.
     */
    public static double convert(double value, String from, String to) {
        // Example: 1 lb/ft³ to g/cm³ is 1 x 16.0184634 / 1000 = 0.0160184634. The source label is
        // looked up first, so an unknown source throws before the target is checked.
        return value * factor(from) / factor(to);
    }

    private static double factor(String unit) {
        // HashMap.get returns null for a label it lacks; checking before returning keeps that null
        // from being unboxed into a NullPointerException.
        Double factor = KG_PER_M3.get(unit);
        if (factor == null) {
            throw new IllegalArgumentException("Unknown density unit: " + unit);
        }
        return factor;
    }
}
