package k;

import l.C0_2;

/**
 * Stand-in for one shown menu of the compat library's cascading popup: a is its list popup.
 */
public final class e_2 {
    public final C0_2 a;

    public e_2(C0_2 a) {
        this.a = a;
    }
}
