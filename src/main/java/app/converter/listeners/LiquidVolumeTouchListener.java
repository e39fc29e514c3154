/*
 * Hides the liquid volume converter's keyboard when a watched view is touched; both modes do the
 * same thing.
 */
package app.converter.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_liquid_volume_converter;

public final class LiquidVolumeTouchListener implements View.OnTouchListener {
    public final int mode;
    public final activity_liquid_volume_converter activity;

    public LiquidVolumeTouchListener(activity_liquid_volume_converter activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {

            case 0:
                activity.hideKeyboard();
                break;

            default:
                activity.hideKeyboard();
                break;
        }

        // Returning false leaves the touch unconsumed, so the view still receives clicks, focus
        // and scrolling.
        return false;
    }
}
