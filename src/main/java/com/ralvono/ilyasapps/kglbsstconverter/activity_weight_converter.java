/*
 * Three-field weight converter for kilograms, pounds and stones. onCreate clears the fields before
 * attaching an InputTextWatcher to each, passing the activity, the field itself and the number 2.
 * The settings row and the copy, share and reset buttons all use one
 * WeightConverterButtonListener, told apart by index 0 to 3. buildWeightText formats the numbers
 * held in weightValues, not the field text.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.InputTextWatcher;
import app.converter.listeners.WeightConverterButtonListener;

import model.WeightValues;

import util.ErrorReporter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import numbers.NumberFormatter;

public class activity_weight_converter extends BaseActivity {

    public EditText kilogramsField, poundsField, stonesField;
    /**
     * Nothing in this class assigns it, and buildWeightText returns null while it is null.
     */
    public WeightValues weightValues;
    /**
     * Starts false, and this class never changes it.
     */
    public boolean isUpdating = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_converter);

        // init views
        kilogramsField = findViewById(R.id.kilogramsField);
        poundsField = findViewById(R.id.poundsField);
        stonesField = findViewById(R.id.stonesField);
        Button copyButton = findViewById(R.id.copyButton);
        Button shareButton = findViewById(R.id.shareButton);
        Button resetButton = findViewById(R.id.resetButton);
        kilogramsField.setText("");
        poundsField.setText("");
        stonesField.setText("");
        LinearLayout settings_button = findViewById(R.id.settings_button);
        settings_button.setOnClickListener(new WeightConverterButtonListener(this, 0));
        // setup text input field listeners
        kilogramsField.addTextChangedListener(new InputTextWatcher(activity_weight_converter.this, kilogramsField, 2));
        poundsField.addTextChangedListener(new InputTextWatcher(activity_weight_converter.this, poundsField, 2));
        stonesField.addTextChangedListener(new InputTextWatcher(activity_weight_converter.this, stonesField, 2));
        copyButton.setOnClickListener(new WeightConverterButtonListener(this, 1));
        shareButton.setOnClickListener(new WeightConverterButtonListener(this, 2));
        resetButton.setOnClickListener(new WeightConverterButtonListener(this, 3));

        showAdBanner(activity_weight_converter.this);
    }

    @Override
    public final void onDestroy() {
        try {
            // Here super.onDestroy runs before the handler is cleared. The inner try keeps a
            // failed cleanup from escaping, and the outer one catches a failure in super.onDestroy
            // itself.
            super.onDestroy();
            try {
                if (handler != null) {
                    handler.removeCallbacks(layoutCallback);
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }


    public final String buildWeightText() {
        try {
            // Each of kilograms, pounds and stones is formatted with weightValues.roundOff digits
            // on its own labelled line, followed by a blank line. A formatting exception is
            // reported and, like a null weightValues, gives null, so callers must handle a null
            // string.
            if (weightValues != null) {
                return "Kg: " + NumberFormatter.format(weightValues.kilograms, weightValues.roundOff)
                        + newline + "Lbs: " + NumberFormatter.format(weightValues.pounds, weightValues.roundOff) + newline
                        + "St: " + NumberFormatter.format(weightValues.stones, weightValues.roundOff) + newline + newline;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}
