/*
 * Two-way density converter: convertFromField takes the value in one field from that field's
 * spinner unit into the other spinner's unit and writes the result to the opposite field. onCreate
 * wires the fields to InputTextWatcher in mode 1, the layout and buttons to DensityClickListener
 * codes 0 to 3, and both spinners to one shared sorted unit list with their last choices restored
 * from PreferenceStore. onResume converts again from the focused field, getSummaryText formats
 * both sides as unit and value lines, and onDestroy drops pending handler work before the activity
 * is torn down.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.DensityClickListener;
import app.converter.listeners.DensityTouchListener;
import app.converter.listeners.InputTextWatcher;

import util.ErrorReporter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import numbers.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;

import org.angmarch.views.NiceSpinner;

import spinners.SpinnerSelectionListener;

import storage.PreferenceStore;

import units.DensityConverter;

public class activity_density_units_converter extends BaseActivity {


    public PreferenceStore prefs;

    public EditText inputField, outputField;
    public NiceSpinner inputUnitSpinner, outputUnitSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_density_units_converter);

        prefs = new PreferenceStore(activity);

        inputField = findViewById(R.id.input_field);
        outputField = findViewById(R.id.output_field);

        Button copyButton = findViewById(R.id.copyButton);
        Button shareButton = findViewById(R.id.shareButton);
        Button resetButton = findViewById(R.id.resetButton);

        // Clearing runs before the watchers are attached, so it doesn't fire them.
        inputField.setText("");
        outputField.setText("");

        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.setOnClickListener(new DensityClickListener(this,0));

        inputField.addTextChangedListener(new InputTextWatcher(this, inputField, 1));

        outputField.addTextChangedListener(new InputTextWatcher(this, outputField, 1));

        copyButton.setOnClickListener(new DensityClickListener(this, 1));
        shareButton.setOnClickListener(new DensityClickListener(this, 2));
        resetButton.setOnClickListener(new DensityClickListener(this, 3));

        convertFromFocusedField();

        inputUnitSpinner = findViewById(R.id.spinnerInput);
        outputUnitSpinner = findViewById(R.id.spinnerOutput);

        if (inputUnitSpinner != null && outputUnitSpinner != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("kg/m\u00b3 (kg per m3)");
            list.add("g/m\u00b3 (gram per m3)");
            list.add("mg/m\u00b3 (mg per m3)");
            list.add("\u00b5g/m\u00b3 (microgram per m3)");
            list.add("t/m\u00b3 (tonne per m3)");
            list.add("kg/dm\u00b3 (kg per dm3)");
            list.add("g/cm\u00b3 (gram per cm3)");
            list.add("kg/cm\u00b3 (kilogram per cm3)");
            list.add("g/dm\u00b3 (gram per dm3)");
            list.add("g/mm\u00b3 (gram per mm3)");
            list.add("mg/mm\u00b3 (mg per mm3)");
            list.add("lb/in\u00b3 (pound per cubic inch)");
            list.add("lb/ft\u00b3 (pound per cubic foot)");
            list.add("lb/gal UK (pound per imperial gallon)");
            list.add("lb/gal US (pound per US gallon)");
            list.add("oz/in\u00b3 (ounce per cubic inch)");
            list.add("oz/ft\u00b3 (ounce per cubic foot)");
            list.add("g/l (gram per liter)");
            list.add("kg/l (kg per liter)");
            list.add("mg/l (mg per liter)");
            list.add("g/dl (gram per dl)");
            list.add("kg/dl (kg per dl)");
            list.add("g/ml (gram per ml)");
            list.add("hg/ml (hectogram per ml)");
            // The units are sorted alphabetically into a copy, so spinner positions follow that
            // sorted order and not the order of the add calls; both spinners share one adapter, so
            // a position means the same unit in each.
            ArrayList<String> sortedList = new ArrayList<>(list);

            Collections.sort(sortedList);

            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sortedList);

            inputUnitSpinner.setAdapter(adapter);
            outputUnitSpinner.setAdapter(adapter);

            // Retrieve previous state
            String previousInputUnit = prefs.preferences.getString("spinnerVolumeInput", "kg/m\u00b3 (kg per m3)");
            String previousOutputUnit = prefs.preferences.getString("spinnerVolumeOutput", "g/m\u00b3 (gram per m3)");

            // Each saved label is mapped back to its index in the sorted adapter;
            // ArrayAdapter.getPosition gives -1 for a label not in the list, and that value is
            // passed on as is.
            if (previousInputUnit != null) {
                int inputPosition = adapter.getPosition(previousInputUnit);
                inputUnitSpinner.setSelectedIndex(inputPosition);
            }
            if (previousOutputUnit != null) {
                int outputPosition = adapter.getPosition(previousOutputUnit);
                outputUnitSpinner.setSelectedIndex(outputPosition);
            }

            // Both selection listeners use code 2 and get their own spinner, while the touch
            // listeners tell the spinners apart by 0 and 1.
            inputUnitSpinner.setOnSpinnerItemSelectedListener(new SpinnerSelectionListener(this, 2, inputUnitSpinner));
            outputUnitSpinner.setOnSpinnerItemSelectedListener(new SpinnerSelectionListener(this, 2, outputUnitSpinner));

            inputUnitSpinner.setOnTouchListener(new DensityTouchListener(this, 0));
            outputUnitSpinner.setOnTouchListener(new DensityTouchListener(this, 1));
        }

        showAdBanner(this);
    }

    public final String getSummaryText() {
        // Builds a "unit: value" line for each side from the spinner text and field text, each
        // ended by newline, with one more newline at the end.
        String inputUnit = inputUnitSpinner.getText().toString();
        String inputValue = inputField.getText().toString();
        String outputUnit = outputUnitSpinner.getText().toString();
        String outputValue = outputField.getText().toString();

        return inputUnit + ": " + inputValue + newline
                + outputUnit + ": " + outputValue + newline + newline;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // Recomputes from whichever field has focus, so the opposite field reflects the
            // current spinners and the roundOff preference, which is read on every conversion.
            convertFromFocusedField();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
    @Override
    public final void onDestroy() {
        try {
            // Handler work is dropped before super.onDestroy, and a failure there is reported on
            // its own so super.onDestroy still runs.
            try {
                if (handler != null) {
                    handler.removeCallbacks(layoutCallback);
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            super.onDestroy();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Converts from the given field into the other one, using that field's unit as the source. A
     * field with any other id does nothing. Empty text clears the opposite field. Unparsable text
     * is reported and clears the opposite field too.
     */
    public final void convertFromField(EditText field) {
        try {
            String cvalue = field.getText().toString();
            if (!cvalue.isEmpty()) {
                // roundOff defaults to 2 decimals and is read fresh on each call;
                // Double.parseDouble accepts text such as " 1e3 " as 1000.0 and throws
                // NumberFormatException for "1,5".
                int roundOffValue = prefs.preferences.getInt("roundOff", 2);

                double value = Double.parseDouble(cvalue);
                double conversionResult;
                // The source unit is always the spinner beside the edited field: editing
                // output_field converts from the output unit back into the input unit.
                if (field.getId() == R.id.input_field) {
                    String units1 = inputUnitSpinner.getSelectedItem().toString();
                    String units2 = outputUnitSpinner.getSelectedItem().toString();
                    conversionResult = DensityConverter.convert(value, units1, units2);
                    outputField.setText(NumberFormatter.format(conversionResult, roundOffValue));
                } else if (field.getId() == R.id.output_field) {
                    String units1 = outputUnitSpinner.getSelectedItem().toString();
                    String units2 = inputUnitSpinner.getSelectedItem().toString();
                    conversionResult = DensityConverter.convert(value, units1, units2);
                    inputField.setText(NumberFormatter.format(conversionResult, roundOffValue));
                }
            } else {
                if (field.getId() == R.id.input_field)
                    outputField.setText("");
                else if (field.getId() == R.id.output_field)
                    inputField.setText("");
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(e);
            (field == inputField ? outputField : inputField).setText("");
        } catch (Exception e) {
            // Any other exception is only reported, leaving the opposite field as it was.
            ErrorReporter.report(e);
        }
    }

    public final void convertFromFocusedField() {
        // inputField is checked first; with neither field focused nothing is converted.
        if (inputField.hasFocus())
            convertFromField(inputField);
        else if (outputField.hasFocus())
            convertFromField(outputField);
    }
}
