/*
 * Converts a liquid volume between two units chosen in two spinners. convertFromField works in
 * either direction: from the input field it fills the output field, and from the output field it
 * fills the input field. Every unit is stored as its size in milliliters in the static map
 * VolumeUnits.FACTORS, which onCreate fills before the spinners show its sorted keys, and the
 * conversion divides one factor by the other. The saved unit choices come from PreferenceStore
 * under spinnerVolumeInput and spinnerVolumeOutput, and the rounding digits under roundOff.
 * convertFocusedField reruns the conversion from whichever field has focus, in onCreate and on
 * every resume.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import spinners.SpinnerSelectionListener;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.ConverterTextWatcher;
import app.converter.listeners.LiquidVolumeButtonListener;
import app.converter.listeners.LiquidVolumeTouchListener;

import units.VolumeUnits;

import util.ErrorReporter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import numbers.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.angmarch.views.NiceSpinner;

import storage.PreferenceStore;

public class activity_liquid_volume_converter extends BaseActivity {


    public EditText inputField;
    public EditText outputField;
    /**
     * Created in onCreate from the inherited activity reference. Its inner preferences object is
     * read directly for the saved units and roundOff.
     */
    public PreferenceStore preferences;

    // Spinners
    public NiceSpinner inputUnitSpinner, outputUnitSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liquid_volume_converter);

        // Initialize PreferenceStore
        preferences = new PreferenceStore(activity);

        // init views
        inputField = findViewById(R.id.input_field);
        outputField = findViewById(R.id.output_field);
        Button copyButton = findViewById(R.id.copyButton);
        Button shareButton = findViewById(R.id.shareButton);
        Button resetButton = findViewById(R.id.resetButton);
        inputField.setText("");
        outputField.setText("");
        LinearLayout settings_button = findViewById(R.id.settings_button);
        // The settings row is index 0 of LiquidVolumeButtonListener; copy, share and reset below
        // use the same class with indices 1 to 3.
        settings_button.setOnClickListener(new LiquidVolumeButtonListener(this, 0));

        // Banner Ad
        adView = findViewById(R.id.adView);
        // setup text input field listeners
        inputField.addTextChangedListener(new ConverterTextWatcher(activity_liquid_volume_converter.this, 0));
        // Tags 0 and 1 mark the input and output watchers. They are attached after both fields
        // were cleared, so the clears fire no conversion.
        outputField.addTextChangedListener(new ConverterTextWatcher(activity_liquid_volume_converter.this, 1));
        copyButton.setOnClickListener(new LiquidVolumeButtonListener(this, 1));
        shareButton.setOnClickListener(new LiquidVolumeButtonListener(this, 2));
        resetButton.setOnClickListener(new LiquidVolumeButtonListener(this, 3));
        showAdBanner(activity_liquid_volume_converter.this);
        // Both fields were just cleared, so whichever one has focus returns at the empty-text
        // check before any spinner is read. The spinners are only looked up below.
        convertFocusedField();
        inputUnitSpinner = findViewById(R.id.spinnerInput);
        outputUnitSpinner = findViewById(R.id.spinnerOutput);

        // findViewById returns null for a view that is not in the layout. In that case no factors
        // are loaded here, no saved selection is applied and no spinner listeners are set.
        if (inputUnitSpinner != null && outputUnitSpinner != null) {
            // Unit sizes in milliliters
            HashMap<String, Double> volumeFactors = VolumeUnits.FACTORS;
            volumeFactors.put("Milliliter", 1.0);
            volumeFactors.put("Liter", 1000.0);
            volumeFactors.put("Cubic Meter", 1E06);
            volumeFactors.put("US Liquid Gallon", 3785.41);
            volumeFactors.put("US Liquid Quart", 946.353);
            volumeFactors.put("US Liquid Pint", 473.176);
            volumeFactors.put("US Legal Cup", 240.0);
            volumeFactors.put("US Fluid Ounce", 29.5735);
            volumeFactors.put("US Tablespoon", 14.7868);
            volumeFactors.put("US Teaspoon", 4.92892);
            volumeFactors.put("Imperial Gallon", 4546.09);
            volumeFactors.put("Imperial Quart", 1136.52);
            volumeFactors.put("Imperial Pint", 568.261);
            volumeFactors.put("Imperial Cup", 284.131);
            volumeFactors.put("Imperial Fluid Ounce", 28.4131);
            volumeFactors.put("Imperial Tablespoon", 17.7582);
            volumeFactors.put("Imperial Teaspoon", 5.91939);
            volumeFactors.put("Cubic Foot", 28316.8);
            volumeFactors.put("Cubic Inch", 16.3871);
            // The keys come from the whole map, including any entries it already held. They are
            // sorted alphabetically, so both spinners list the units in one order and each saved
            // name maps to a stable index.
            ArrayList<String> volumeKeys = new ArrayList<>(volumeFactors.keySet());
            Collections.sort(volumeKeys);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity_liquid_volume_converter.this,
                    android.R.layout.simple_spinner_item, volumeKeys);

            inputUnitSpinner.setAdapter(adapter);
            outputUnitSpinner.setAdapter(adapter);
            // Liter and Milliliter are the defaults when nothing was saved. adapter.getPosition
            // returns -1 for a stored name that is not among the keys.
            String savedInput = preferences.preferences.getString("spinnerVolumeInput", "Liter");
            String savedOutput = preferences.preferences.getString("spinnerVolumeOutput", "Milliliter");

            if (savedInput != null) {
                inputUnitSpinner.setSelectedIndex(adapter.getPosition(savedInput));
            }
            if (savedOutput != null) {
                outputUnitSpinner.setSelectedIndex(adapter.getPosition(savedOutput));
            }
            // Both spinners get a SpinnerSelectionListener of kind 3, each constructed with its
            // own spinner object.
            inputUnitSpinner.setOnSpinnerItemSelectedListener(new SpinnerSelectionListener(
                    this, 3, inputUnitSpinner));
            outputUnitSpinner.setOnSpinnerItemSelectedListener(new SpinnerSelectionListener(
                    this, 3, outputUnitSpinner));
            inputUnitSpinner.setOnTouchListener(new LiquidVolumeTouchListener(this, 0));
            outputUnitSpinner.setOnTouchListener(new LiquidVolumeTouchListener(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        // The inner try keeps a failure while clearing the handler from skipping super.onDestroy.
        // removeCallbacksAndMessages(null) drops every pending callback and message on that
        // handler.
        try {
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

    @Override
    public final void onResume() {
        try {
            // Reruns the conversion from the focused field so the other field reflects the
            // roundOff preference and unit choices, which are read afresh on each call.
            super.onResume();
            convertFocusedField();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final String buildLiquidResultText() {
        // Builds two lines from the spinner text and the raw field text, for example "Liter: 2"
        // then "Milliliter: 2000", and ends with a blank line.
        String fromUnit = inputUnitSpinner.getText().toString();
        String inputText = inputField.getText().toString();
        String toUnit = outputUnitSpinner.getText().toString();
        String outputText = outputField.getText().toString();
        return fromUnit + ": " + inputText + newline + toUnit + ": " + outputText + newline + newline;
    }

    // Generic conversion for any field
    public final void convertFromField(EditText sourceField) {
        try {
            // Empty text clears the partner field and returns, so deleting the number leaves no
            // stale result. The view id, not the object, decides the direction.
            String inputStr = sourceField.getText().toString();
            if (inputStr.isEmpty()) {
                if (sourceField.getId() == R.id.input_field) {
                    outputField.setText("");
                } else if (sourceField.getId() == R.id.output_field) {
                    inputField.setText("");
                }
                return;
            }

            // Number of digits passed to NumberFormatter; it is 2 unless the roundOff preference
            // holds another value.
            int roundOff = preferences.preferences.getInt("roundOff", 2);
            double value = Double.parseDouble(inputStr);
            double result;
            // Determine conversion direction
            if (sourceField.getId() == R.id.input_field) {
                // Convert Input Unit to Output Unit
                String fromUnit = inputUnitSpinner.getSelectedItem().toString();
                String toUnit = outputUnitSpinner.getSelectedItem().toString();
                // Factors are milliliters per unit, so multiplying by the source factor gives
                // milliliters and dividing by the target factor gives target units: 2 Liter to
                // Milliliter is 2 × 1000 / 1 = 2000. A unit name absent from the map unboxes a
                // null factor, ends in the generic catch and leaves the output field unchanged.
                result = value * VolumeUnits.FACTORS.get(fromUnit) / VolumeUnits.FACTORS.get(toUnit);
                outputField.setText(NumberFormatter.format(result, roundOff));
            } else if (sourceField.getId() == R.id.output_field) {
                // Reverse - Output Unit to Input Unit
                String fromUnit = inputUnitSpinner.getSelectedItem().toString();
                String toUnit = outputUnitSpinner.getSelectedItem().toString();
                // This is the same formula with the roles swapped, since the output unit is now
                // the source. With Liter and Milliliter selected, 500 in the output field gives
                // 500 × 1 / 1000 = 0.5 in the input field.
                result = value * VolumeUnits.FACTORS.get(toUnit) / VolumeUnits.FACTORS.get(fromUnit);
                inputField.setText(NumberFormatter.format(result, roundOff));
            }

        } catch (NumberFormatException e) {
            // Text that is no number yet, such as "-" or ".", clears the other field as empty
            // text does, so it never shows a result for an older value.
            ErrorReporter.report(e);
            (sourceField == inputField ? outputField : inputField).setText("");
        } catch (Exception e) {
            // Any other failure is only reported, and both fields keep their text.
            ErrorReporter.report(e);
        }
    }

    public final void convertFocusedField() {

        // Only a focused field is converted from. When neither field has focus, nothing is
        // recomputed.
        if (inputField.hasFocus()) {
            convertFromField(inputField);
        } else if (outputField.hasFocus()) {
            convertFromField(outputField);
        }
    }
}
