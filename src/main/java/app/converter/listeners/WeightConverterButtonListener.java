/*
 * Handles the weight converter's buttons. Mode 0 hides the keyboard, modes 1 and 2 pass freshly
 * built weight text to the activity's copy and share helpers, and any other value resets the
 * screen.
 */
package app.converter.listeners;

import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_weight_converter;

import analytics.EventLogger;
import util.ErrorReporter;

public final class WeightConverterButtonListener implements View.OnClickListener {
    public final int mode;
    public final activity_weight_converter activity;

    public WeightConverterButtonListener(activity_weight_converter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0:
                activity.hideKeyboard();
                break;

            case 1: // COPY BUTTON
                // The text is built at click time, and the keyboard is hidden only after the
                // helper returns.
                activity.copyToClipboard(activity.buildWeightText());
                activity.hideKeyboard();
                break;

            case 2: // SHARE BUTTON
                activity.shareInfo(activity.buildWeightText());
                activity.hideKeyboard();
                break;

            default: // RESET BUTTON
                try {
                    activity.kilogramsField.setText("");
                    activity.poundsField.setText("");
                    activity.stonesField.setText("");

                    // Resetting also drops the stored weightValues, not just the visible kilogram,
                    // pound and stone text.
                    activity.weightValues = null;

                    EventLogger.logEvent(activity.activity, "reset");
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
        }
    }
}
