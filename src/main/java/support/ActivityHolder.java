package support;

import app.converter.listeners.BaseActivity;

/**
 * Holds the activity that a pending dialog belongs to.
 */
public final class ActivityHolder {
    public final int mode;
    public final boolean shown;
    public BaseActivity target;

    public ActivityHolder(int mode, boolean shown) {
        this.mode = mode;
        this.shown = shown;
    }
}
