package l;

import android.content.Context;
import android.widget.Spinner;

/**
 * Stand-in for the compat library's spinner: u is its dropdown.
 */
public class P_2 extends Spinner {
    public final M u;

    public P_2(Context context) {
        super(context);
        this.u = new M(context, this);
    }

    public M getInternalPopup() {
        return u;
    }
}
