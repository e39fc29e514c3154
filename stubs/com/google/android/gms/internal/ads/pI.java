package com.google.android.gms.internal.ads;

import java.util.Locale;

/**
 * Stand-in for the ad SDK's language matching of track formats.
 */
public final class pI {

    /**
     * 3 for the same language, 2 for the same main language, 0 for none. A format with no language
     * scores 1 when allowUndetermined is set.
     */
    public static int b(na.Format format, String language, boolean allowUndetermined) {
        String own = c(format.language);
        String wanted = c(language);
        if (own == null) {
            return allowUndetermined ? 1 : 0;
        }
        if (wanted == null) {
            return 0;
        }
        if (own.equals(wanted)) {
            return 3;
        }
        return own.split("-")[0].equals(wanted.split("-")[0]) ? 2 : 0;
    }

    /**
     * The language in lower case, or null when there is none ("und" included).
     */
    public static String c(String language) {
        if (language == null || language.isEmpty() || language.equalsIgnoreCase("und")) {
            return null;
        }
        return language.toLowerCase(Locale.ROOT);
    }
}
