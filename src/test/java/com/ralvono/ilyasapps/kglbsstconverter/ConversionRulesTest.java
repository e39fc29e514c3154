/*
 * Plain JUnit tests, with no Android runtime, for the pure conversion code: formatting and
 * parsing, the weight and pressure models, the density table and the diamond estimate.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import diamond.DiamondWeight;
import model.BloodPressureValues;
import model.WeightValues;
import numbers.NumberFormatter;
import units.DensityConverter;

import org.junit.Test;

public class ConversionRulesTest {

    @Test
    public void formatRoundsHalfUpAndDropsTrailingZeros() {
        // 0.125 is exact in binary, so HALF_UP gives 0.13; 2.5 at zero decimals gives 3; 2000
        // comes back with no decimal point and no exponent.
        assertEquals("0.13", NumberFormatter.format(0.125, 2));
        assertEquals("2000", NumberFormatter.format(2000.0, 2));
        assertEquals("3", NumberFormatter.format(2.5, 0));
        assertEquals("-1.5", NumberFormatter.format(-1.5, 3));
    }

    @Test
    public void parseReadsEmptyTextAsZeroAndRejectsOtherText() {
        assertEquals(0, NumberFormatter.parse(""), 0);
        assertEquals(6.5, NumberFormatter.parse(" 6.5 "), 0);
        assertThrows(NumberFormatException.class, () -> NumberFormatter.parse("6,5"));
        // WeightValues parses with Double.parseDouble instead of NumberFormatter.parse, so empty
        // text throws there instead of reading as 0.
        assertThrows(NumberFormatException.class, () -> new WeightValues().convert("", 2));
    }

    @Test
    public void weightAndPressureConvertFromEachUnit() {
        WeightValues weight = new WeightValues();
        weight.convert("28", 1);
        // 28 pounds is 28 / 2.20462262 = 12.7006 kg and 28 / 14 = 2 stones.
        assertEquals(12.7006, weight.kilograms, 1e-4);
        assertEquals(2, weight.stones, 1e-9);
        weight.convert("2", 3);
        assertEquals(28, weight.pounds, 1e-9);
        BloodPressureValues pressure = new BloodPressureValues();
        pressure.convert("120", 1);
        // 120 / 7.50061683 = 15.9987 kPa, and 2 kPa x 7.50061683 = 15.0012 mmHg.
        assertEquals(15.9987, pressure.kpa, 1e-4);
        pressure.convert("2", 2);
        assertEquals(15.0012, pressure.mmHg, 1e-4);
    }

    @Test
    public void densityConvertsThroughKilogramsPerCubicMeter() {
        assertEquals(16.0184634, DensityConverter.convert(1, "lb/ft\u00b3 (pound per cubic foot)", "kg/m\u00b3 (kg per m3)"), 1e-9);
        // kg/m³ has factor 1 and µg/m³ 1e-9, so 1 becomes 1 / 1e-9 = 1e9; the label written with a
        // plain 3 below is not a key and throws.
        assertEquals(1e9, DensityConverter.convert(1, "kg/m\u00b3 (kg per m3)", "\u00b5g/m\u00b3 (microgram per m3)"), 1e-3);
        assertEquals(1000, DensityConverter.convert(1, "kg/dl (kg per dl)", "g/dl (gram per dl)"), 1e-9);
        assertThrows(IllegalArgumentException.class, () -> DensityConverter.convert(1, "kg/m3", "g/l (gram per liter)"));
    }

    @Test
    public void diamondWeightUsesTheShapeFormulaAndBothPercentages() {
        DiamondWeight princess = new DiamondWeight("Princess Cut", 5, 4, 3, 0, 0);
        princess.calculate();
        assertEquals(5 * 4 * 3 * 0.0082, princess.weight, 1e-12);
        assertEquals(1.25, princess.ratio, 0);
        DiamondWeight oval = new DiamondWeight("Oval", 8, 6, 4, 10, -50);
        oval.calculate();
        // The oval's mean of 8 and 6 is 7, squared 49, times depth 4 and 0.0062, then times 1.1
        // for girdle 10 and 0.5 for correction -50.
        assertEquals(49 * 4 * 0.0062 * 1.1 * 0.5, oval.weight, 1e-12);
        // Rose is not listed, so shapeFactor throws from inside calculate.
        assertThrows(IllegalArgumentException.class, () -> new DiamondWeight("Rose", 1, 1, 1, 0, 0).calculate());
    }
}
