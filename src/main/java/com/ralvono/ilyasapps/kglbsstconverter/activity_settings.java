/*
 * Inflates the settings layout and binds one NumberPicker, limited to 0 through 10, to the
 * roundOff key in the app's default preferences.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.NumberPicker;

import storage.PreferenceStore;

/**
 * Sets roundOff, the number of decimal places that every converter writes. A change is stored at
 * once.
 */
public class activity_settings extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // activity comes from BaseActivity; the reference is final so the listener lambda below
        // can capture it.
        final SharedPreferences preferences = new PreferenceStore(activity).preferences;
        NumberPicker roundOffPicker = findViewById(R.id.roundOffPicker);
        roundOffPicker.setMinValue(0);
        roundOffPicker.setMaxValue(10);
        // A missing key reads as 2, the same default roundOff the model classes start with, so a
        // first launch shows 2.
        roundOffPicker.setValue(preferences.getInt("roundOff", 2));
        // apply saves asynchronously, so each step of a scroll is stored without blocking the UI
        // thread.
        roundOffPicker.setOnValueChangedListener((picker, oldValue, newValue) ->
                preferences.edit().putInt("roundOff", newValue).apply());
    }
}
