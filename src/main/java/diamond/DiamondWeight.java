/*
 * Holds one set of measures, fixed at construction, and fills the mutable ratio and weight only
 * when calculate runs, so both read 0 before that. Round Brilliant and Oval square the mean of
 * length and width and multiply by depth and their own constant. Every other shape multiplies the
 * three measures by the factor that shapeFactor returns for it. Both percentages are then applied
 * to that estimate.
 */
package diamond;

/**
 * Estimates a diamond's weight in carats from its shape and its measures in mm.
 */
public final class DiamondWeight {
    public final String type;
    public final double length, width, depth, girdleFactor, correctionFactor;
    public double ratio, weight;
    public int decimals = 2;

    public DiamondWeight(String type, double length, double width, double depth, double girdleFactor, double correctionFactor) {
        this.type = type;
        this.length = length;
        this.width = width;
        this.depth = depth;
        this.girdleFactor = girdleFactor;
        this.correctionFactor = correctionFactor;
    }

    /**
     * Sets ratio to length / width and weight to the shape's estimate, raised by the girdle and
     * correction percentages. An unknown type throws IllegalArgumentException.
     */
    public void calculate() {
        // This is double division, so a width of 0 gives Infinity or NaN instead of an exception.
        ratio = length / width;
        double estimate;
        // A switch on a String compares with equals, so matching is case-sensitive and a null type
        // throws NullPointerException.
        switch (type) {
            case "Round Brilliant":
                // Example: 6 by 6 at depth 3.6 gives a mean of 6, squared 36, times 3.6 times
                // 0.0061 = 0.79056.
                estimate = Math.pow((length + width) / 2, 2) * depth * 0.0061;
                break;
            case "Oval":
                estimate = Math.pow((length + width) / 2, 2) * depth * 0.0062;
                break;
            default:
                // shapeFactor throws for a shape it does not list, so an unknown type fails here
                // with ratio already set and weight unchanged.
                estimate = length * width * depth * shapeFactor(type);
                break;
        }
        // The two percentages multiply one after the other: girdle 10 and correction -50 turn
        // 0.79056 into 0.79056 x 1.1 x 0.5 = 0.434808.
        weight = estimate * (1 + girdleFactor / 100) * (1 + correctionFactor / 100);
    }

    private static double shapeFactor(String type) {
        switch (type) {
            case "Princess Cut": return 0.0082;
            case "Asscher Cut":
            case "Cushion Cut": return 0.0080;
            case "Heart":
            case "Pear": return 0.0059;
            case "Baguette": return 0.00915;
            case "Trillion Cut": return 0.0057;
            case "Emerald": return 0.0092;
            case "Radiant Cut": return 0.0081;
            case "Marquise Cut": return 0.0058;
            default: throw new IllegalArgumentException("Unknown diamond type: " + type);
        }
    }
}
