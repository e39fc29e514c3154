/*
 * Runs on each global layout pass of the tree it is registered on, with the mode choosing how
 * owner is cast and treated. Mode 0 does the one-time setup for BaseActivity's ad banner. Modes 1
 * to 3 and the default check the owner's state before calling its methods or dismissing it.
 */
package app.converter.listeners;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import k.C_2;

import l.C0_2;
import l.M;
import l.P_2;

import support.ActivityHolder;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object owner;

    /**
     * The second argument is not stored; this constructor always uses mode 0.
     */
    public LayoutListener(BaseActivity owner, BaseActivity activity) {
        this.mode = 0;
        this.owner = owner;
    }

    public LayoutListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                // Global layout fires on every pass, so layoutHandled limits the setup to the
                // first one.
                if (!baseActivity.layoutHandled) {
                    baseActivity.layoutHandled = true;
                    BaseActivity target = baseActivity.activity;
                    ActivityHolder holder = new ActivityHolder(5, false);
                    holder.target = target;
                    baseActivity.pendingDialog = holder;
                    // Layout callbacks run on the UI thread, so this Handler binds to the main
                    // looper, and the post runs layoutCallback after the current layout pass ends.
                    baseActivity.handler = new Handler();
                    baseActivity.handler.post(baseActivity.layoutCallback);
                    return;
                }
                return;
            case 1:
                k.f_2 menuPopup = (k.f_2) this.owner;
                ArrayList items = menuPopup.w;
                // Returns unless a() is true, the list has entries and the first entry's a.M is
                // false. Then each entry's a.e() runs when D is shown, and the owner is dismissed
                // otherwise.
                if (!menuPopup.a() || items.size() <= 0 || ((k.e_2) items.get(0)).a.M) {
                    return;
                }
                if ((menuPopup.D == null || !menuPopup.D.isShown()) ? false : true) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        ((k.e_2) items.get(i)).a.e();
                    }
                    return;
                }
                menuPopup.dismiss();
                return;
            case 2:
                C_2 popup = (C_2) this.owner;
                C0_2 listPopup = popup.w;
                if (popup.a() && !listPopup.M) {
                    if ((popup.B == null || !popup.B.isShown()) ? false : true) {
                        listPopup.e();
                        return;
                    } else {
                        popup.dismiss();
                        return;
                    }
                }
                return;
            case 3:
                P_2 spinner = (P_2) this.owner;
                if (!spinner.getInternalPopup().a()) {
                    spinner.u.m(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself after the first call makes this mode run once per
                    // registration.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                M dropdown = (M) this.owner;
                View anchor = dropdown.V;
                // getGlobalVisibleRect fills T and returns false when the anchor is wholly
                // clipped, so a detached or hidden anchor dismisses the owner; otherwise s() and
                // e() run in that order.
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(dropdown.T)) {
                    dropdown.dismiss();
                    return;
                } else {
                    dropdown.s();
                    dropdown.e();
                    return;
                }
        }
    }
}
