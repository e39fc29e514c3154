/*
 * Robolectric tests that build LayoutListener and TouchListener directly with each mode and check
 * the popup or view they were handed. Before every test a fresh activity holds a FrameLayout with
 * a 120 by 40 anchor view, and the main looper is idled so that layout has run. Layout modes 1 to
 * 4 are checked while the anchor is shown and again after it is hidden, made invisible or removed.
 * Touch modes 1 and 2 are checked for handing the event on and for scheduling and cancelling a
 * callback.
 */
package app.converter.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.q5;

import java.util.ArrayList;
import java.util.List;

import k.C_2;
import k.e_2;
import k.f_2;
import l.C0_2;
import l.M;
import l.P_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupListenersTest {
    private Activity activity;
    private FrameLayout root;
    private View anchor;

    @Before
    public void showAnchor() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(120, 40));
        activity.setContentView(root);
        // Idling runs the pending layout pass, so the anchor is attached and has its 120 by 40
        // size before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are the same instant and metaState is 0; the tests only look at
        // the action and the position.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    private static boolean focusable(C0_2 popup) {
        // The root view's layout params are the popup window's WindowManager params, which is
        // where FLAG_NOT_FOCUSABLE is kept.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.N.getContentView().getRootView().getLayoutParams();
        return (params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
    }

    @Test
    public void cascadingMenuRefreshesWhileItsAnchorShowsAndIsDismissedWhenItGoes() {
        f_2 menu = new f_2();
        menu.D = anchor;
        menu.w.add(new e_2(new C0_2(activity, anchor)));
        menu.w.add(new e_2(new C0_2(activity, anchor)));
        menu.w.get(0).a.e();
        // With the anchor shown, one layout pass is expected to leave the second entry's window
        // showing as well.
        new LayoutListener(1, menu).onGlobalLayout();
        assertTrue(menu.w.get(1).a.N.isShowing());
        anchor.setVisibility(View.GONE);
        C0_2 first = menu.w.get(0).a;
        // Once the anchor is GONE, the test expects the first window to stay showing while M is
        // true and to be dismissed on the next pass once M is false, after which a() reports
        // false.
        first.M = true;
        new LayoutListener(1, menu).onGlobalLayout();
        assertTrue(first.N.isShowing());
        first.M = false;
        new LayoutListener(1, menu).onGlobalLayout();
        assertFalse(first.N.isShowing());
        assertFalse(menu.a());
    }

    @Test
    public void menuPopupRefreshesWhileItsAnchorShowsAndIsDismissedWhenItGoes() {
        C_2 menu = new C_2(new C0_2(activity, anchor));
        menu.B = anchor;
        menu.w.e();
        // Making the window focusable first lets focusable read the flag after the pass.
        menu.w.N.setFocusable(true);
        new LayoutListener(2, menu).onGlobalLayout();
        assertTrue(focusable(menu.w));
        // INVISIBLE rather than GONE: this mode is expected to give the popup up as well.
        anchor.setVisibility(View.INVISIBLE);
        new LayoutListener(2, menu).onGlobalLayout();
        assertFalse(menu.a());
    }

    @Test
    public void spinnerShowsItsPopupOnceThenUnregisters() {
        P_2 spinner = new P_2(activity);
        root.addView(spinner);
        LayoutListener listener = new LayoutListener(3, spinner);
        // Registered on the spinner's own observer so the listener can remove itself; the second
        // dispatch, after u.dismiss(), must not show the popup again.
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(spinner.getInternalPopup().a());
        spinner.u.dismiss();
        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(spinner.getInternalPopup().a());
    }

    @Test
    public void dropdownFollowsItsVisibleAnchorAndIsDismissedWhenItIsOffScreen() {
        M dropdown = new M(activity, anchor);
        new LayoutListener(4, dropdown).onGlobalLayout();
        assertTrue(dropdown.a());
        // Both the window width and the width of T are expected to equal the anchor's 120.
        assertEquals(120, dropdown.N.getWidth());
        assertEquals(120, dropdown.T.width());
        // Removing the anchor from the view tree is the off-screen case.
        root.removeView(anchor);
        new LayoutListener(4, dropdown).onGlobalLayout();
        assertFalse(dropdown.a());
    }

    @Test
    public void touchIsHandedToTheGestureHelperWhenThereIsOne() {
        List<MotionEvent> handed = new ArrayList<>();
        Y0.j_2 view = new Y0.j_2();
        MotionEvent down = touch(MotionEvent.ACTION_DOWN, 1, 1);
        // With no helper in w the listener returns false and hands nothing on; with one it still
        // returns false, and the same event object reaches handed exactly once.
        assertFalse(new TouchListener(1, view).onTouch(anchor, down));
        view.w = new q5(handed::add);
        assertFalse(new TouchListener(1, view).onTouch(anchor, down));
        assertEquals(1, handed.size());
        assertEquals(down, handed.get(0));
    }

    @Test
    public void aPressInsideTheShownPopupSchedulesItsRunnableUntilRelease() {
        C0_2 popup = new C0_2(activity, anchor);
        TouchListener listener = new TouchListener(2, popup);
        listener.onTouch(anchor, touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Before popup.e() a press at (10, 10) schedules nothing; afterwards x = 500 lies outside
        // the 120 wide anchor and schedules nothing, (10, 10) posts F on J_3, and ACTION_UP
        // removes it.
        assertFalse(popup.J_3.hasCallbacks(popup.F));
        popup.e();
        listener.onTouch(anchor, touch(MotionEvent.ACTION_DOWN, 500, 10));
        assertFalse(popup.J_3.hasCallbacks(popup.F));
        listener.onTouch(anchor, touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(popup.J_3.hasCallbacks(popup.F));
        listener.onTouch(anchor, touch(MotionEvent.ACTION_UP, 10, 10));
        assertFalse(popup.J_3.hasCallbacks(popup.F));
    }
}
