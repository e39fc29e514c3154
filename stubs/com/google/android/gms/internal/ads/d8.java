package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's flag keys: B9 turns adapter validation on.
 */
public final class d8 {
    public static final String B9 = "B9";
}
