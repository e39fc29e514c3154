/*
 * Handles the two result buttons of the gemstone weight calculator. Mode 0 copies the activity's
 * summary text to the clipboard and shows a short toast, and any other mode sends the same text
 * through a share chooser.
 */
package app.converter.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvono.ilyasapps.kglbsstconverter.activity_gemstone_weight_calculator;

public final class GemstoneResultActions implements View.OnClickListener {
    public final int mode;
    public final activity_gemstone_weight_calculator activity;

    public GemstoneResultActions(activity_gemstone_weight_calculator activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: // COPY
            {
                // The summary is rebuilt on each click, so it reflects whatever the fields show at
                // that moment.
                String text = activity.buildSummaryText();

                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Gemstone Weight Conversion", text);

                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Results copied to clipboard", Toast.LENGTH_SHORT).show();
            }
            break;

            default: // SHARE
            {
                String text = activity.buildSummaryText();

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Gemstone Weight Conversion Results");
                share.putExtra(Intent.EXTRA_TEXT, text);

                // Wrapping the intent in a chooser lets the user pick the receiving app each time.
                // The subject and text extras are what receivers such as mail apps read.
                activity.startActivity(Intent.createChooser(share, "Share via"));
            }
            break;
        }
    }
}
