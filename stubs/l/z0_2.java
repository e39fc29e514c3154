package l;

import android.widget.PopupWindow;

/**
 * Stand-in for the compat library's list popup runnable: shows the popup again without the input
 * method.
 */
public final class z0_2 implements Runnable {
    public final C0_2 popup;

    public z0_2(C0_2 popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // Always reshows here; the compat runnable first checks its list's state.
        popup.N.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.e();
    }
}
