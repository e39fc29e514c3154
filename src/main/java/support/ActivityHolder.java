/*
 * A mutable holder whose only state is target, which stays null until a caller sets it.
 */
package support;

import app.converter.listeners.BaseActivity;

/**
 * Holds the activity that a pending dialog belongs to. The int and the boolean that it is made
 * from are not read in this app.
 */
public final class ActivityHolder {
    public BaseActivity target;

    public ActivityHolder(int mode, boolean shown) {
    }
}
