/*
 * Screen with two linked fields for mmHg and kPa, whose edits go to InputTextWatcher in mode 0,
 * while taps on the layout and the copy, share and reset buttons go to ClickListener with codes 0
 * to 3. getShareText turns both fields into text only once result is set, and onDestroy drops
 * pending handler work.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.ClickListener;
import app.converter.listeners.InputTextWatcher;

import util.ErrorReporter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import model.BloodPressureValues;

public class activity_blood_pressure_converter extends BaseActivity {

    public EditText mmHgInput, kpaInput;

    public boolean converted = false;
    public BloodPressureValues result;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_converter);

        mmHgInput = findViewById(R.id.mmHgInput);
        kpaInput = findViewById(R.id.kpaInput);
        
        Button copyButton = findViewById(R.id.copyButton);
        Button shareButton = findViewById(R.id.shareButton);
        Button resetButton = findViewById(R.id.resetButton);

        // Clearing happens before the watchers are added, so it doesn't fire them.
        mmHgInput.setText("");
        kpaInput.setText("");

        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.setOnClickListener(new ClickListener(this, 0));

        mmHgInput.addTextChangedListener(new InputTextWatcher(this, mmHgInput, 0));

        kpaInput.addTextChangedListener(new InputTextWatcher(this, kpaInput, 0));

        copyButton.setOnClickListener(new ClickListener(this, 1));
        shareButton.setOnClickListener(new ClickListener(this, 2));
        resetButton.setOnClickListener(new ClickListener(this, 3));

        showAdBanner(this);
    }

    public final String getShareText() {
        String text = null;
        try {
            // With result still null, or if reading a field throws and is reported, the method
            // returns null.
            if (result != null) {
                text = "mmHg: " + mmHgInput.getText().toString() + newline + "kPa: "
                        + kpaInput.getText().toString() + newline + newline;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return text;
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // The inner try reports a handler failure on its own, apart from a failure of
            // super.onDestroy; removeCallbacksAndMessages(null) then clears every remaining
            // callback and message.
            try {
                if (handler != null) {
                    handler.removeCallbacks(layoutCallback);
                    handler.removeCallbacksAndMessages(null);
                }
            }
            catch (Exception e){
                ErrorReporter.report(e);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
