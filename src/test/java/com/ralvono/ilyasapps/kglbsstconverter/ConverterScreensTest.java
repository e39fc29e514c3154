/*
 * Drives each converter screen through Robolectric as a user would: it types into fields, taps
 * copy, share and reset, picks units, then checks the rounded numbers, the copied and shared text
 * and what stays saved. Each test opens fresh screens with Screens.open. Robolectric starts every
 * test with empty default preferences, so a saved unit or round-off value carries only between
 * screens opened within one test. Expected numbers assume two decimal places unless a test stores
 * another roundOff value, and trailing zeros are dropped, so 12.70 shows as 12.7.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import static com.ralvono.ilyasapps.kglbsstconverter.Screens.clipboard;
import static com.ralvono.ilyasapps.kglbsstconverter.Screens.open;
import static com.ralvono.ilyasapps.kglbsstconverter.Screens.pick;
import static com.ralvono.ilyasapps.kglbsstconverter.Screens.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {
    /**
     * Added after the summary in the text that the weight, blood pressure, density and diamond
     * screens share. The gemstone screen shares its summary without it, and copied text never
     * carries it.
     */
    private static final String LINK = "Info provided by: \nhttp://play.google.com/store/apps/details?id=com.ralvono.ilyasapps.kglbsstconverter";

    private static String text(EditText field) {
        return field.getText().toString();
    }

    @Test
    public void weightConvertsCopiesSharesAndResets() {
        activity_weight_converter a = open(activity_weight_converter.class);
        a.kilogramsField.setText("10");
        // 10 kg times about 2.20462 is 22.0462 lb, and 10 kg over about 6.35029 kg per stone is
        // 1.5747 st, each rounded to two places.
        assertEquals("22.05", text(a.poundsField));
        assertEquals("1.57", text(a.stonesField));
        a.findViewById(R.id.copyButton).performClick();
        // The copied summary puts each unit on its own line and ends in a blank line, which the
        // shared text follows with LINK.
        assertEquals("Kg: 10\nLbs: 22.05\nSt: 1.57\n\n", clipboard(a));
        a.findViewById(R.id.shareButton).performClick();
        assertEquals("Kg: 10\nLbs: 22.05\nSt: 1.57\n\n" + LINK, shared(a));
        // Typing into pounds recomputes the other two fields: 28 lb is 12.7006 kg and exactly 2
        // st, both shown without trailing zeros.
        a.poundsField.setText("28");
        assertEquals("12.7", text(a.kilogramsField));
        assertEquals("2", text(a.stonesField));
        // 1 st is 14 lb, which is 6.35 kg after rounding.
        a.stonesField.setText("1");
        assertEquals("14", text(a.poundsField));
        assertEquals("6.35", text(a.kilogramsField));
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(a.kilogramsField) + text(a.poundsField) + text(a.stonesField));
        assertNull(a.weightValues);
    }

    @Test
    public void bloodPressureConvertsBothWaysCopiesSharesAndResets() {
        activity_blood_pressure_converter a = open(activity_blood_pressure_converter.class);
        a.mmHgInput.setText("120");
        // 120 mmHg times about 0.133322 is 15.9987 kPa, which rounds to 16.
        assertEquals("16", text(a.kpaInput));
        a.kpaInput.setText("10");
        // 10 kPa times about 7.50062 is 75.0062 mmHg, or 75.01 at two places; the copied summary
        // then holds the values last shown.
        assertEquals("75.01", text(a.mmHgInput));
        a.findViewById(R.id.copyButton).performClick();
        assertEquals("mmHg: 75.01\nkPa: 10\n\n", clipboard(a));
        a.findViewById(R.id.shareButton).performClick();
        assertEquals("mmHg: 75.01\nkPa: 10\n\n" + LINK, shared(a));
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(a.mmHgInput) + text(a.kpaInput));
        assertNull(a.result);
    }

    @Test
    public void liquidVolumeConvertsBothWaysAndKeepsThePickedUnit() {
        activity_liquid_volume_converter a = open(activity_liquid_volume_converter.class);
        // Copying before any value is entered shows a toast and leaves the clipboard empty, so
        // clipboard reads null.
        a.findViewById(R.id.copyButton).performClick();
        assertEquals("Data not available.", ShadowToast.getTextOfLatestToast());
        assertNull(clipboard(a));
        // Only the focused field converts, so focus moves before each edit. In a fresh run the
        // units start as Liter in and Milliliter out, so 2 L reads 2000.
        a.inputField.requestFocus();
        a.inputField.setText("2");
        assertEquals("2000", text(a.outputField));
        a.outputField.requestFocus();
        // 500 mL is 0.5 L.
        a.outputField.setText("500");
        assertEquals("0.5", text(a.inputField));
        // Changing the output unit while the output field keeps 500 recomputes the input: 500 m³
        // is 500000 L.
        pick(a.outputUnitSpinner, "Cubic Meter");
        assertEquals("500000", text(a.inputField));
        a.findViewById(R.id.copyButton).performClick();
        assertEquals("Liter: 500000\nCubic Meter: 500\n\n", clipboard(a));

        // A second screen reads the units the first one saved, so the picked output unit survives
        // reopening while the input unit stays Liter.
        activity_liquid_volume_converter reopened = open(activity_liquid_volume_converter.class);
        assertEquals("Cubic Meter", reopened.outputUnitSpinner.getText().toString());
        assertEquals("Liter", reopened.inputUnitSpinner.getText().toString());
    }

    @Test
    public void densityConvertsBothWaysKeepsUnitsCopiesSharesAndResets() {
        activity_density_units_converter a = open(activity_density_units_converter.class);
        // Units are picked first so the expected factor of 1000 holds: 1 g/cm³ is 1000 kg/m³, and
        // 2500 kg/m³ converts back to 2.5.
        pick(a.inputUnitSpinner, "g/cm\u00b3 (gram per cm3)");
        pick(a.outputUnitSpinner, "kg/m\u00b3 (kg per m3)");
        a.inputField.requestFocus();
        a.inputField.setText("1");
        assertEquals("1000", text(a.outputField));
        a.outputField.requestFocus();
        a.outputField.setText("2500");
        assertEquals("2.5", text(a.inputField));
        // The copy and share text labels each value with the full spinner item, with symbol and
        // description.
        String summary = "g/cm\u00b3 (gram per cm3): 2.5\nkg/m\u00b3 (kg per m3): 2500\n\n";
        a.findViewById(R.id.copyButton).performClick();
        assertEquals(summary, clipboard(a));
        a.findViewById(R.id.shareButton).performClick();
        assertEquals(summary + LINK, shared(a));
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(a.inputField) + text(a.outputField));

        // Reset clears the fields but not the saved units, which the reopened screen still shows.
        activity_density_units_converter reopened = open(activity_density_units_converter.class);
        assertEquals("g/cm\u00b3 (gram per cm3)", reopened.inputUnitSpinner.getText().toString());
        assertEquals("kg/m\u00b3 (kg per m3)", reopened.outputUnitSpinner.getText().toString());
    }

    @Test
    public void gemstoneFillsEveryUnitResetsCopiesAndShares() {
        activity_gemstone_weight_calculator a = open(activity_gemstone_weight_calculator.class);
        // One carat is 0.2 g, about 3.0865 grains, 0.0064 troy ounces, 100 points and 0.91 ratti.
        // Grains and troy ounces show four places even though the default setting is two.
        a.caratsField.setText("1");
        assertEquals("0.2 3.0865 0.0064 100 0.91", String.join(" ", text(a.gramsField), text(a.grainsField),
                text(a.troyOuncesField), text(a.pointsField), text(a.rattiField)));
        // The gemstone summary has a heading, a unit suffix on each line and a single trailing
        // newline, and the shared text equals it with no LINK.
        String summary = "Gemstone Weight Conversion\n\nCarats: 1 ct\nGrams: 0.2 g\nGrains: 3.0865 gr\n"
                + "Troy Ounces: 0.0064 oz t\nPoints: 100 pt\nRatti: 0.91 rt\n";
        a.copyButton.performClick();
        assertEquals(summary, clipboard(a));
        a.shareButton.performClick();
        assertEquals(summary, shared(a));
        // Editing any field converts back to carats: 1.82 ratti at 0.91 per carat is 2 ct.
        a.rattiField.setText("1.82");
        assertEquals("2", text(a.caratsField));
        a.resetButton.performClick();
        assertEquals("", text(a.caratsField) + text(a.gramsField) + text(a.grainsField)
                + text(a.troyOuncesField) + text(a.pointsField) + text(a.rattiField));
    }

    @Test
    public void diamondCalculatesRelabelsCopiesSharesAndClears() {
        activity_diamond_weight_calculator a = open(activity_diamond_weight_calculator.class);
        // Heart is the type shown when no type has been saved.
        assertEquals("Heart", a.typeSpinner.getText().toString());
        pick(a.typeSpinner, "Round Brilliant");
        // The label of the first dimension follows the type: Diameter for Round Brilliant, Length
        // for Oval.
        assertEquals("Diameter (mm)", a.typeLabel.getText().toString());
        a.lengthInput.setText("6.5");
        a.widthInput.setText("5.2");
        a.depthInput.setText("4");
        assertEquals("0.84 carats", text(a.caratsOutput));

        // Picking a new type recomputes the weight from the dimensions already entered, so 0.84
        // carats becomes 0.85.
        pick(a.typeSpinner, "Oval");
        assertEquals("Length (mm)", a.typeLabel.getText().toString());
        assertEquals("0.85 carats", text(a.caratsOutput));
        // The picked type is saved under diamondTypeKey in the default preferences, which is why
        // the screen reopened after reset still shows Oval.
        assertEquals("Oval", PreferenceManager.getDefaultSharedPreferences(a).getString("diamondTypeKey", null));
        // The report adds the length to width ratio: 6.5 over 5.2 gives 1.25:1.
        String report = "Diamond Type: Oval\nLength (mm): 6.5\nWidth (mm): 5.2\nDepth (mm): 4\n"
                + "Length to width ratio: 1.25:1\nDiamond Weight: 0.85 carats\n\n";
        a.findViewById(R.id.copyButton).performClick();
        assertEquals(report, clipboard(a));
        a.findViewById(R.id.shareButton).performClick();
        assertEquals(report + LINK, shared(a));
        // Reset clears the inputs and the weight but keeps the saved type.
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(a.lengthInput) + text(a.widthInput) + text(a.depthInput) + text(a.caratsOutput));
        assertNull(a.buildReportText());
        assertEquals("Oval", open(activity_diamond_weight_calculator.class).typeSpinner.getText().toString());
    }

    @Test
    public void roundOffSetsTheDecimalsEveryScreenWrites() {
        // commit writes the setting before the screens open, so both read four places: 22.0462 lb
        // for 10 kg, and 0.9971 carats for the default Heart measuring 6.5 by 6.5 by 4 mm.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("roundOff", 4).commit();
        activity_weight_converter weight = open(activity_weight_converter.class);
        weight.kilogramsField.setText("10");
        assertEquals("22.0462", text(weight.poundsField));
        activity_diamond_weight_calculator diamond = open(activity_diamond_weight_calculator.class);
        diamond.lengthInput.setText("6.5");
        diamond.widthInput.setText("6.5");
        diamond.depthInput.setText("4");
        assertEquals("0.9971 carats", text(diamond.caratsOutput));
    }

    @Test
    public void guardsClearAfterTextThatIsNoNumber() {
        activity_weight_converter weight = open(activity_weight_converter.class);
        // A lone point or minus sign is no number, so the other fields are cleared rather than the
        // edit failing. The next valid number converts normally: 1 kg gives 2.20 lb, shown as 2.2.
        weight.kilogramsField.setText(".");
        assertEquals("", text(weight.poundsField));
        weight.kilogramsField.setText("1");
        assertEquals("2.2", text(weight.poundsField));
        activity_blood_pressure_converter pressure = open(activity_blood_pressure_converter.class);
        pressure.kpaInput.setText("-");
        // 1 kPa is about 7.50062 mmHg, shown as 7.5.
        pressure.kpaInput.setText("1");
        assertEquals("7.5", text(pressure.mmHgInput));
        activity_gemstone_weight_calculator gemstone = open(activity_gemstone_weight_calculator.class);
        // 1 g is 5 ct.
        gemstone.gramsField.setText(".");
        assertEquals("", text(gemstone.caratsField));
        gemstone.gramsField.setText("1");
        assertEquals("5", text(gemstone.caratsField));
        // Emptying a gemstone field leaves the other fields as they were, unlike the density
        // screen, where emptying the focused field clears the other.
        gemstone.gramsField.setText("");
        assertEquals("5", text(gemstone.caratsField));
    }

    @Test
    public void onlyTheFocusedFieldConvertsAndEmptyInputClearsTheOther() {
        activity_density_units_converter density = open(activity_density_units_converter.class);
        // In a fresh run the density units convert 1 to 1000.
        density.inputField.requestFocus();
        density.inputField.setText("1");
        assertEquals("1000", text(density.outputField));
        // outputField is edited without focus, so inputField keeps 1 instead of showing the
        // reverse conversion.
        density.outputField.setText("7");
        assertEquals("1", text(density.inputField));
        density.inputField.setText("");
        assertEquals("", text(density.outputField));
        activity_liquid_volume_converter liquid = open(activity_liquid_volume_converter.class);
        // With the output focused, typing into the input converts nothing, while typing into the
        // focused output converts 1500 mL to 1.5 L.
        liquid.outputField.requestFocus();
        liquid.inputField.setText("3");
        assertEquals("", text(liquid.outputField));
        liquid.outputField.setText("1500");
        assertEquals("1.5", text(liquid.inputField));
    }

    @Test
    public void aSavedUnitThatIsNotListedLeavesTheFirstUnitSelected() {
        // A stored input unit that the spinner does not list is ignored: the spinner keeps its
        // first item, Cubic Foot, and the output keeps Milliliter.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("spinnerVolumeInput", "Barrel").commit();
        activity_liquid_volume_converter a = open(activity_liquid_volume_converter.class);
        assertEquals("Cubic Foot", a.inputUnitSpinner.getText().toString());
        assertEquals("Milliliter", a.outputUnitSpinner.getText().toString());
    }
}
