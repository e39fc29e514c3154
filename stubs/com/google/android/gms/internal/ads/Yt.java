package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's renderer support values.
 */
public final class Yt {
    public static final int EXCEEDS_CAPABILITIES = 3;
    public static final int SUPPORTED = 4;

    /**
     * SUPPORTED counts; EXCEEDS_CAPABILITIES counts only when allowed.
     */
    public static boolean l(int support, boolean allowExceedsCapabilities) {
        return support == SUPPORTED || (allowExceedsCapabilities && support == EXCEEDS_CAPABILITIES);
    }
}
