/*
 * Dispatches the diamond screen's buttons by mode: 0 hides the keyboard, 1 copies and 2 shares the
 * text from buildReportText, and any other value calls clearInputs.
 */
package app.converter.listeners;

import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_diamond_weight_calculator;

public final class DiamondClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_diamond_weight_calculator activity;

    public DiamondClickListener(activity_diamond_weight_calculator diamondActivity, int i) {
        this.mode = i;
        this.activity = diamondActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity_diamond_weight_calculator diamondActivity = this.activity;
        switch (this.mode) {
            case 0:
                diamondActivity.hideKeyboard();
                return;
            case 1:
                // An empty report is skipped inside copyToClipboard and shareInfo, but the
                // keyboard is still hidden afterwards.
                diamondActivity.copyToClipboard(diamondActivity.buildReportText());
                diamondActivity.hideKeyboard();
                return;
            case 2:
                diamondActivity.shareInfo(diamondActivity.buildReportText());
                diamondActivity.hideKeyboard();
                return;
            default:
                // Reset does not hide the keyboard.
                diamondActivity.clearInputs();
                return;
        }
    }
}
