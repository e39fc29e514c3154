/*
 * Wraps the default SharedPreferences for a context in a public final field; every instance made
 * in the same app reads and writes the same file.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences: units, diamond type and roundOff live here for every screen.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
