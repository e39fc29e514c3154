package k;

import android.view.View;

import l.C0_2;

/**
 * Stand-in for the compat library's one-level menu popup: w its list popup, B its anchor.
 */
public class C_2 {
    public final C0_2 w;
    public View B;

    public C_2(C0_2 w) {
        this.w = w;
    }

    /**
     * Whether it shows.
     */
    public boolean a() {
        return w.N.isShowing();
    }

    public void dismiss() {
        w.dismiss();
    }
}
