/*
 * A static factory that passes its six arguments unchanged and in the same order to the
 * DiamondWeight constructor; ratio and weight stay 0 until the caller runs calculate on the
 * result.
 */
package calculators;

import diamond.DiamondWeight;

/**
 * Builds the diamond screen's calculations.
 */
public final class DiamondCalculator {

    public static DiamondWeight createDiamondWeight(String type, double length, double width, double depth, double girdleFactor, double correctionFactor) {
        return new DiamondWeight(type, length, width, depth, girdleFactor, correctionFactor);
    }
}
