package settings;

import com.google.android.gms.internal.ads.d8;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's settings: flags maps a flag key to its value; B9 is false unless set.
 */
public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final HashMap<String, Boolean> flags = new HashMap<>();

    private AdSettings() {
        flags.put(d8.B9, false);
    }
}
