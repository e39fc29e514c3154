package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

/**
 * Stand-in for the ad SDK's gesture helper: b takes the touch events handed to it.
 */
public final class q5 {
    public interface Target {
        void a(MotionEvent event);
    }

    public final Target b;

    public q5(Target b) {
        this.b = b;
    }
}
