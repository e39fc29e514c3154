/*
 * Helpers the screen tests share. open builds a screen through setup, and pick selects a
 * NiceSpinner item through its list dialog. clipboard and shared read back what a screen copied or
 * shared.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.angmarch.views.NiceSpinner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests do as a user would: open a screen, pick from a spinner, read the clipboard
 * and the shared text.
 */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void pick(NiceSpinner spinner, String item) {
        spinner.performClick();
        // The click posts the dialog; idling the main looper shows it so that getLatestDialog
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched with equals against the String, so the label must match exactly;
            // the click passes a null view.
            if (list.getAdapter().getItem(i).equals(item)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " is not in the list");
    }

    static String clipboard(Activity activity) {
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // null when nothing was copied; otherwise only the text of the first item is read.
        return clip == null ? null : clip.getItemAt(0).getText().toString();
    }

    /**
     * The text of the share chooser that the screen started last.
     */
    static String shared(Activity activity) {
        // This consumes the started intent; if none was started, chooser is null and the next line
        // throws NullPointerException.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
