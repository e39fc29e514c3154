package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's adapter holder: a gives the adapter's two values, either of which may
 * throw; a() throws Hr when the adapter is not valid.
 */
public class Mr {
    public interface Adapter {
        Sb m() throws Exception;

        Sb k() throws Exception;
    }

    public final Adapter a;
    public final boolean valid;

    public Mr(Adapter a, boolean valid) {
        this.a = a;
        this.valid = valid;
    }

    public void a() throws Hr {
        if (!valid) {
            throw new Hr(new IllegalStateException("adapter is not valid"));
        }
    }
}
