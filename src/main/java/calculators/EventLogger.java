package calculators;

import diamond.DiamondWeight;

/**
 * Builds the diamond screen's calculations; it logs nothing.
 */
public final class EventLogger {

    public static DiamondWeight createDiamondWeight(String type, double length, double width, double depth, double girdleFactor, double correctionFactor) {
        return new DiamondWeight(type, length, width, depth, girdleFactor, correctionFactor);
    }
}
