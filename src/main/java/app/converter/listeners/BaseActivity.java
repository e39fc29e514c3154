/*
 * Shared base for the converter screens. It holds a dimming screen wake lock across the activity
 * lifecycle and wires the options menu to the store, settings and share actions. It also gives
 * subclasses and the listener classes helpers for clipboard copy, text sharing, the ad banner and
 * hiding the keyboard. showAdBanner attaches a LayoutListener in mode 0, which fills pendingDialog
 * and handler and posts layoutCallback on the first layout pass, so those fields stay null until
 * then. Each method catches its own exceptions and passes them to ErrorReporter.report rather than
 * letting them reach the caller.
 */
package app.converter.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.ralvono.ilyasapps.kglbsstconverter.R;
import com.ralvono.ilyasapps.kglbsstconverter.activity_settings;

import runnables.ActivityRunnable;
import support.ActivityHolder;
import util.ErrorReporter;
import analytics.EventLogger;

public abstract class BaseActivity extends Activity {
    /**
     * Set to this in onCreate so listeners and subclasses can pass the activity as a Context; it
     * is null before onCreate runs.
     */
    public BaseActivity activity;
    public AdView adView;
    /**
     * Filled by LayoutListener mode 0 with an ActivityHolder whose target is this activity; null
     * until the banner container's first layout.
     */
    public ActivityHolder pendingDialog;
    public final String logTag = "BaseActivity";
    /**
     * Read and set by LayoutListener mode 0 so its setup runs on the first global layout only,
     * though the listener stays registered and is called on every later pass.
     */
    public boolean layoutHandled = false;
    public Handler handler;
    /**
     * The screen wake lock taken in onCreate; it is let go in onPause and taken again in onResume.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Line break used by shareInfo and DensityClickListener between "Info provided by: " and the
     * store link.
     */
    public final String newline = "\n";

    public final ActivityRunnable layoutCallback = new ActivityRunnable(3, this);

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        try {
            // logTag doubles as the wake lock's tag. If getting the service or creating the lock
            // throws, wakeLock stays null and the null checks in onPause and onResume skip it.
            this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.logTag);
            // The 600000 ms timeout is 10 minutes, so the lock frees itself even if onPause never
            // runs.
            this.wakeLock.acquire(600000L);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        try {
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        try {
            // The isHeld check keeps a resume from taking the lock twice; after the 10-minute
            // timeout isHeld turns false, so a later resume takes it again.
            if (this.wakeLock != null && !this.wakeLock.isHeld()) {
                this.wakeLock.acquire(600000L);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e);
            // Returning true even after a failure still lets the menu be shown, possibly empty.
            return true;
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.action_play) {
                openPlayStore();
            } else if (itemId == R.id.action_settings) {
                startActivity(new Intent(this.activity, activity_settings.class));
            } else if (itemId == R.id.action_share) {
                shareApp();
            } else {
                // Items not handled here go to the framework; the three handled ones fall through
                // to return true, marking the event consumed.
                return super.onOptionsItemSelected(item);
            }
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return true;
        }
    }

    public final void copyToClipboard(String text) {
        try {
            // Empty text does nothing and shows no message; null text throws here and is only
            // reported.
            if (text.isEmpty()) {
                return;
            }
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
            // The confirmation and the copy event follow only a successful setPrimaryClip, whose
            // clip label is the app name.
            ErrorReporter.showMessage(this.activity, "Conversion values copied to clipboard");
            EventLogger.logEvent(this.activity, "copy");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void openPlayStore() {
        try {
            // The market scheme targets a store app; if no activity handles it,
            // ActivityNotFoundException leads to the web link below, and a failure of that is
            // reported too.
            Uri storeUri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
            // NO_HISTORY keeps the store screen out of this app's back stack, and NEW_DOCUMENT
            // with MULTIPLE_TASK opens it as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
            sb.append(this.activity.getPackageName());
            String storeLink = sb.toString();
            // For an app named X the text reads "Hi, download this X app:", then a line break and
            // the https store link.
            String message = "Hi, download this " + this.activity.getString(R.string.app_name) + " app:\n" + storeLink;
            intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(intent, "Sharing Option"));
            EventLogger.logEvent(this.activity, "share");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void shareInfo(String text) {
        try {
            if (text.isEmpty()) {
                return;
            }
            // text is joined directly with no separator, so a caller's "120 mmHg\n" gives the
            // lines "120 mmHg", "Info provided by: ", then the store link; this path uses http,
            // while shareApp uses https.
            String shareBody = (text + "Info provided by: " + this.newline) + "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Sharing Option"));
            EventLogger.logEvent(this.activity, "share_info");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void showAdBanner(BaseActivity baseActivity) {
        try {
            // The layout must contain a LinearLayout with id adView; if it doesn't, the null or
            // cast error is reported and no banner is added.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            // Clearing first keeps repeated calls from stacking banners in the container.
            linearLayout.removeAllViews();
            AdView adView = new AdView(this);
            this.adView = adView;
            linearLayout.addView(adView);
            ViewTreeObserver viewTreeObserver = linearLayout.getViewTreeObserver();
            // The two-argument constructor fixes mode 0 and keeps only this as owner, so the
            // one-time setup runs against this activity.
            viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this, baseActivity));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null || getCurrentFocus() == null) {
                return;
            }
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
