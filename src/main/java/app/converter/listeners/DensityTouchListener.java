/*
 * Hides the keyboard on every touch event, whatever the mode, and returns false so the touched
 * view still receives and handles the event itself.
 */
package app.converter.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_density_units_converter;

public final class DensityTouchListener implements View.OnTouchListener {
    public final int mode;
    public final activity_density_units_converter activity;

    public DensityTouchListener(activity_density_units_converter densityActivity, int i) {
        this.mode = i;
        this.activity = densityActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches do the same, so the mode value has no effect on behaviour.
        switch (this.mode) {
            case 0:
                this.activity.hideKeyboard();
                return false;
            default:
                this.activity.hideKeyboard();
                return false;
        }
    }
}
