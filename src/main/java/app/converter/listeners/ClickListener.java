/*
 * Routes a button click to one of several screen actions chosen by the mode fixed at construction.
 * Each action calls the base activity's copy, share and keyboard helpers or clears the target
 * screen's fields.
 */
package app.converter.listeners;

import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_blood_pressure_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_gemstone_weight_calculator;

import util.ErrorReporter;
import analytics.EventLogger;

/**
 * Modes 0 to 3 are hide keyboard, copy, share and reset on the blood pressure screen; any other
 * value clears the gemstone calculator. Outside mode 0, the activity must match the mode or the
 * cast fails.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                baseActivity.hideKeyboard();
                return;
            case 1:
                // The casts sit outside any try, so a mode paired with the wrong activity throws
                // ClassCastException out of onClick; copyToClipboard itself skips empty share
                // text.
                activity_blood_pressure_converter copyActivity = (activity_blood_pressure_converter) baseActivity;
                copyActivity.copyToClipboard(copyActivity.getShareText());
                copyActivity.hideKeyboard();
                return;
            case 2:
                activity_blood_pressure_converter shareActivity = (activity_blood_pressure_converter) baseActivity;
                shareActivity.shareInfo(shareActivity.getShareText());
                shareActivity.hideKeyboard();
                return;
            case 3:
                activity_blood_pressure_converter resetActivity = (activity_blood_pressure_converter) baseActivity;
                try {
                    resetActivity.mmHgInput.setText("");
                    resetActivity.kpaInput.setText("");
                    // Cleared after the two setText calls. If the mode 0 InputTextWatcher watches
                    // these fields, each clear runs a conversion that stores a new result, and
                    // this line leaves result null.
                    resetActivity.result = null;
                    EventLogger.logEvent(resetActivity.activity, "reset");
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return;
                }
            default:
                activity_gemstone_weight_calculator gemstoneActivity = (activity_gemstone_weight_calculator) baseActivity;
                // The flag is held across all six clears so that watchers checking it skip
                // converting the emptied values, as InputTextWatcher does with the weight screen's
                // flag.
                gemstoneActivity.isUpdating = true;
                gemstoneActivity.caratsField.setText("");
                gemstoneActivity.gramsField.setText("");
                gemstoneActivity.grainsField.setText("");
                gemstoneActivity.troyOuncesField.setText("");
                gemstoneActivity.pointsField.setText("");
                gemstoneActivity.rattiField.setText("");
                gemstoneActivity.isUpdating = false;
                return;
        }
    }
}
