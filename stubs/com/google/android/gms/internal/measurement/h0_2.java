package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Stand-in for the analytics measurement client: nothing is sent; b writes the event to the log.
 */
public final class h0_2 {
    public static final String TAG = "FirebaseAnalytics";

    public void b(o0_2 event) {
        Log.i(TAG, "event " + event.name + " " + event.bundle);
    }
}
