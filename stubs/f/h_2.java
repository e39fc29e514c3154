package f;

import android.app.Activity;

/**
 * Stand-in for the compat library's activity that BaseActivity extends: everything the app calls
 * on it is android.app.Activity's.
 */
public abstract class h_2 extends Activity {
}
