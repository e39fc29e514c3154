package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ad SDK holder whose c is the action to call.
 */
public final class Cl {
    public final xi c;

    public Cl(xi c) {
        this.c = c;
    }
}
