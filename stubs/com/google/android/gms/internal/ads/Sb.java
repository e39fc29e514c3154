package com.google.android.gms.internal.ads;

/**
 * Stand-in for a value that the ad SDK's adapters report.
 */
public final class Sb {
    public final String value;

    public Sb(String value) {
        this.value = value;
    }
}
