package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for the ad SDK's media player track group: the formats of its tracks.
 */
public final class na {
    /**
     * A track's format: e its selection flags, f its role flags, and its language.
     */
    public static final class Format {
        public final int e;
        public final int f;
        public final String language;

        public Format(int e, int f, String language) {
            this.e = e;
            this.f = f;
            this.language = language;
        }
    }

    public final List<Format> formats;

    public na(List<Format> formats) {
        this.formats = formats;
    }
}
