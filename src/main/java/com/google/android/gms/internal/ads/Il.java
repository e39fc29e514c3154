/*
 * Keeps a registry of Hl entries keyed by string, with every access under the instance lock. b
 * builds an entry from an optional Mr at most once per key, and a returns it, or null for a key
 * never registered.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class Il {
    public final HashMap a = new HashMap<>();

    public final synchronized Hl a(String str) {
        return (Hl) this.a.get(str);
    }

    public final synchronized void b(String str, Mr mr) {
        // The first registration of a key wins: a repeat call returns before mr is read, so the
        // stored entry is never replaced.
        if (this.a.containsKey(str)) {
            return;
        }
        Sb sb;
        if (mr != null) {
            try {
                sb = mr.a.m();
            } catch (Throwable e) {
                // the wrapped failure is dropped and the value stays null
                try {
                    throw new Hr(e);
                } catch (Hr wrapped) {
                }
                sb = null;
            }
        } else {
            sb = null;
        }
        Sb sb2 = null;
        if (mr != null) {
            try {
                sb2 = mr.a.k();
            } catch (Throwable e) {
                // the wrapped failure is dropped and the value stays null
                try {
                    throw new Hr(e);
                } catch (Hr wrapped) {
                }
            }
        }
        // Validity depends on mr only when the B9 flag is on: then a null mr or an Hr thrown by
        // mr.a() marks the entry invalid; with the flag off every entry is valid.
        boolean enabled = ((Boolean) settings.AdSettings.instance.flags.get(d8.B9)).booleanValue();
        boolean valid = true;
        if (enabled) {
            if (mr != null) {
                try {
                    mr.a();
                } catch (Hr e) {
                    valid = false;
                }
            } else {
                valid = false;
            }
        }
        Hl hl = new Hl(str, sb, sb2, valid);
        this.a.put(str, hl);
    }
}
