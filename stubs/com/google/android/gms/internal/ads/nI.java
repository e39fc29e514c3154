package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's track candidate base: s is the format of the group's track at the
 * given index.
 */
public abstract class nI {
    public final na.Format s;

    public nI(int groupIndex, na group, int trackIndex) {
        this.s = group.formats.get(trackIndex);
    }

    /**
     * Whether the candidate is eligible.
     */
    public abstract int a();

    public abstract boolean b(nI other);
}
