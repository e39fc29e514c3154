package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's track selection parameters: p the preferred languages, y whether a
 * track beyond the renderer's capabilities may be taken.
 */
public final class jI {
    public final Zv p;
    public final boolean y;

    public jI(Zv p, boolean y) {
        this.p = p;
        this.y = y;
    }
}
