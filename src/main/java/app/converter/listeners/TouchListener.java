/*
 * Routes touch events by mode: 0 hides the diamond screen's keyboard, 1 forwards the event to the
 * owner's w when present, and any other value delays or cancels a runnable on a list popup's
 * handler. Every path returns false, so the event is never consumed and the touched view still
 * handles it.
 */
package app.converter.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.q5;
import com.ralvono.ilyasapps.kglbsstconverter.activity_diamond_weight_calculator;

import l.C0_2;
import l.z0_2;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object owner;

    public TouchListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ((activity_diamond_weight_calculator) this.owner).hideKeyboard();
                return false;
            case 1:
                // When w is null the event is dropped silently.
                q5 gestureSource = ((Y0.j_2) this.owner).w;
                if (gestureSource != null) {
                    gestureSource.b.a(motionEvent);
                    return false;
                }
                return false;
            default:
                C0_2 listPopup = (C0_2) this.owner;
                z0_2 pendingRunnable = listPopup.F;
                Handler handler = listPopup.J_3;
                int action = motionEvent.getAction();
                // Coordinates are relative to the touched view and truncated to int, so 12.9
                // becomes 12 before the bounds test.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // On ACTION_DOWN inside the popup window's bounds, pendingRunnable is
                // scheduled 250 ms later. The view-relative x and y are checked against the
                // popup's width and height.
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popupWindow = listPopup.N;
                    // A down outside the bounds, or with the popup not showing, posts nothing and
                    // falls through to return false.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < listPopup.N.getWidth() && y >= 0 && y < listPopup.N.getHeight()) {
                        handler.postDelayed(pendingRunnable, 250L);
                        return false;
                    }
                }
                // ACTION_UP cancels it, so the runnable only runs for a press held at least
                // 250 ms.
                if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(pendingRunnable);
                    return false;
                }
                return false;
        }
    }
}
