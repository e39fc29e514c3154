package k;

import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the compat library's cascading menu popup: w its shown menus, D its anchor.
 */
public class f_2 {
    public final ArrayList<e_2> w = new ArrayList<>();
    public View D;

    /**
     * Whether it shows.
     */
    public boolean a() {
        return !w.isEmpty() && w.get(0).a.N.isShowing();
    }

    public void dismiss() {
        for (e_2 menu : w) {
            menu.a.dismiss();
        }
        w.clear();
    }
}
