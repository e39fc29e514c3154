/*
 * A shared map that is empty when the class loads; lookups return null until entries are put into
 * it.
 */
package units;

import java.util.HashMap;

/**
 * Volume units by name and their size in milliliters; the liquid volume screen fills it.
 */
public final class VolumeUnits {
    public static final HashMap<String, Double> FACTORS = new HashMap<>();
}
