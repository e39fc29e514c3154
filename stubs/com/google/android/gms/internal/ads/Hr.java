package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's adapter exception, made from its cause.
 */
public class Hr extends Exception {
    public Hr(Throwable cause) {
        super(cause);
    }
}
