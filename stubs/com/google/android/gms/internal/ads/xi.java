package com.google.android.gms.internal.ads;

/**
 * Stand-in for what the ad SDK's callbacks call: s() is the action.
 */
public interface xi {
    void s();
}
