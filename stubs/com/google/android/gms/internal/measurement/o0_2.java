package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the analytics service's event: its name and bundle.
 */
public final class o0_2 {
    public final String name;
    public final Bundle bundle;

    public o0_2(h0_2 client, String origin, String name, Bundle bundle, boolean flag) {
        this.name = name;
        this.bundle = bundle;
    }
}
