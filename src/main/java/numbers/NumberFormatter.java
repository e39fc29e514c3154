/*
 * Two static conversions between numbers and field text: format for output and parse for input.
 */
package numbers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns results into the text the fields show, and that text back into numbers.
 */
public final class NumberFormatter {

    /**
     * Rounds half up to the given decimals and drops trailing zeros. The separator is always a dot,
     * so Double.parseDouble reads the text back.
     */
    public static String format(double value, int decimals) {
        // BigDecimal.valueOf goes through Double.toString, so 0.125 rounds to 0.13;
        // stripTrailingZeros turns 2000.00 into 2E+3, which toPlainString writes back as 2000.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Empty text is 0; text that is no number throws NumberFormatException.
     */
    public static double parse(String text) {
        // Surrounding spaces are trimmed first; a null text throws NullPointerException.
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : Double.parseDouble(trimmed);
    }
}
