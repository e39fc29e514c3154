/*
 * Handles the buttons of the liquid volume converter. Mode 0 only hides the keyboard, 1 copies the
 * result text, 2 shares it with an attribution line, and any other value clears both fields. Copy
 * and share show a message instead of acting when the input field is empty, and both hide the
 * keyboard afterwards whether or not they succeed. Exceptions in copy, share and reset go to
 * ErrorReporter instead of escaping the click.
 */
package app.converter.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.R;
import com.ralvono.ilyasapps.kglbsstconverter.activity_liquid_volume_converter;

import analytics.EventLogger;
import util.ErrorReporter;

public final class LiquidVolumeButtonListener implements View.OnClickListener {
    public final int mode;
    public final activity_liquid_volume_converter activity;

    public LiquidVolumeButtonListener(activity_liquid_volume_converter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (mode) {

            case 0:
                activity.hideKeyboard();
                break;

            case 1: // COPY RESULT
                try {
                    // Only the input field is checked, so an empty output field on its own does
                    // not stop the copy.
                    boolean hasData = true;

                    if (activity.inputField.getText().toString().isEmpty()) {
                        ErrorReporter.showMessage(activity.activity,
                                "Data not available.");
                        hasData = false;
                    }

                    if (hasData) {
                        ClipboardManager clipboard =
                                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The app name string resource is the clip's label, and the body comes
                        // from the activity's result builder at click time.
                        ClipData clip = ClipData.newPlainText(
                                activity.getString(R.string.app_name),
                                activity.buildLiquidResultText()
                        );
                        clipboard.setPrimaryClip(clip);
                        ErrorReporter.showMessage(activity.activity,
                                "Conversion values copied to clipboard");
                        // The event is logged only after the clip is set, so a clipboard failure
                        // jumps to the catch and records no copy event.
                        EventLogger.logEvent(activity.activity, "copy");
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                activity.hideKeyboard();
                break;

            case 2: // SHARE INFO
                try {
                    boolean hasData = true;

                    if (activity.inputField.getText().toString().isEmpty()) {
                        ErrorReporter.showMessage(activity.activity,
                                "Data not available.");
                        hasData = false;
                    }

                    if (hasData) {
                        String summary = activity.buildLiquidResultText();

                        // No separator is added between the summary and the attribution, so any
                        // line break between them must come at the end of the builder's text. The
                        // store address is built from the running package name.
                        String shareBody =
                                summary
                                        + "Info provided by: " + activity.newline
                                        + "http://play.google.com/store/apps/details?id="
                                        + activity.activity.getPackageName();

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                activity.getString(R.string.app_name)
                        );
                        sharingIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                shareBody
                        );

                        // A chooser is shown each time instead of a default share target.
                        activity.startActivity(
                                Intent.createChooser(sharingIntent, "Sharing Option")
                        );

                        EventLogger.logEvent(activity.activity, "share_info");
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                activity.hideKeyboard();
                break;

            default: // RESET
                try {
                    // The fields are cleared with their own setText, so any watchers attached to
                    // them run. This branch leaves the keyboard as it is.
                    activity.inputField.setText("");
                    activity.outputField.setText("");
                    EventLogger.logEvent(activity.activity, "reset");
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
        }
    }
}
