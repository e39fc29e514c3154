/*
 * Dispatches h() by kind: kinds 0 and 1 call s() on q as an xi, and any other kind calls s() on
 * the c field of q as a Cl.
 */
package com.google.android.gms.internal.ads;

public final class ll implements callback.Callback {
    public final int p;
    public final Object q;

    public ll(int kind, Object obj) {
        this.p = kind;
        this.q = obj;
    }

    @Override
    public final void h() {
        switch (p) {
            case 0:
                ((xi) q).s();
                return;
            case 1:
                ((xi) q).s();
                return;
            default:
                ((Cl) q).c.s();
                return;
        }
    }
}
