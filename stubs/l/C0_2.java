package l;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Stand-in for the compat library's list popup: N is its window, shown under the anchor; M whether
 * it is modal; F the runnable that J_3 schedules.
 */
public class C0_2 {
    public boolean M;
    public final z0_2 F = new z0_2(this);
    public final Handler J_3 = new Handler(Looper.getMainLooper());
    public final PopupWindow N;
    public final View anchor;

    public C0_2(Context context, View anchor) {
        this.anchor = anchor;
        // Fixed at 200 by 200 pixels in this stub; the compat list popup sizes itself by measuring
        // its list.
        this.N = new PopupWindow(new ListView(context), 200, 200);
    }

    /**
     * Shows the popup, or refreshes it when it already shows.
     */
    public void e() {
        if (N.isShowing()) {
            N.update();
        } else {
            N.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        N.dismiss();
    }
}
