/*
 * Handles the density screen's buttons by mode: 0 hides the keyboard, 1 copies the summary text, 2
 * shares it with a store link, and any other value clears both fields and logs a reset. Unlike the
 * BaseActivity helpers, copy and share judge emptiness from inputField rather than from the text
 * they send. When inputField is empty they show "Data not available." instead.
 */
package app.converter.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.R;
import com.ralvono.ilyasapps.kglbsstconverter.activity_density_units_converter;

import util.ErrorReporter;
import analytics.EventLogger;

public final class DensityClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_density_units_converter activity;

    public DensityClickListener(activity_density_units_converter densityActivity, int i) {
        this.mode = i;
        this.activity = densityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity_density_units_converter densityActivity = this.activity;
        switch (this.mode) {
            case 0:
                densityActivity.hideKeyboard();
                return;
            case 1:
                try {
                    // Only the input field is checked; getSummaryText is called just when it has
                    // content, and its result is copied with the app name as the clip label.
                    boolean isEmpty = densityActivity.inputField.getText().toString().isEmpty();
                    BaseActivity baseActivity = densityActivity.activity;
                    if (isEmpty) {
                        ErrorReporter.showMessage(baseActivity, "Data not available.");
                    } else {
                        ((ClipboardManager) densityActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(densityActivity.getString(R.string.app_name), densityActivity.getSummaryText()));
                        // The message and the copy event follow only a successful setPrimaryClip;
                        // any exception skips both and is reported.
                        ErrorReporter.showMessage(baseActivity, "Conversion values copied to clipboard");
                        EventLogger.logEvent(baseActivity, "copy");
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                // This call is outside the try, so the keyboard is hidden after a copy, an
                // empty-field message or a failure alike.
                densityActivity.hideKeyboard();
                return;
            case 2:
                try {
                    if (densityActivity.inputField.getText().toString().isEmpty()) {
                        ErrorReporter.showMessage(densityActivity.activity, "Data not available.");
                    } else {
                        // The layout is the summary text, "Info provided by: ", newline, then the
                        // store link.
                        String text = densityActivity.getSummaryText() + "Info provided by: " + densityActivity.newline;
                        // Same body shape as BaseActivity.shareInfo, with the emptiness check on
                        // inputField rather than on the shared text.
                        String shareBody = (text + "http://play.google.com/store/apps/details?id=") + densityActivity.activity.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, densityActivity.getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // The chooser titled "Sharing Option" lets the user pick the target app;
                        // share_info is logged only if launching it did not throw.
                        densityActivity.startActivity(Intent.createChooser(intent, "Sharing Option"));
                        EventLogger.logEvent(densityActivity.activity, "share_info");
                    }
                } catch (Exception e2) {
                    ErrorReporter.report(e2);
                }
                densityActivity.hideKeyboard();
                return;
            default:
                try {
                    // Reset clears both fields but, unlike copy and share, leaves the keyboard as
                    // it is.
                    densityActivity.inputField.setText("");
                    densityActivity.outputField.setText("");
                    EventLogger.logEvent(densityActivity.activity, "reset");
                    return;
                } catch (Exception e3) {
                    ErrorReporter.report(e3);
                    return;
                }
        }
    }
}
