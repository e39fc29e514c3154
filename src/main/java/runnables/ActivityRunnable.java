/*
 * A Runnable that acts on its owner activity according to a mode number; any exception thrown
 * while doing so goes to ErrorReporter instead of to the thread that runs it.
 */
package runnables;

import app.converter.listeners.BaseActivity;

import util.ErrorReporter;

/**
 * Mode 3 loads the banner into the owner's AdView.
 */
public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final BaseActivity owner;

    public ActivityRunnable(int mode, BaseActivity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Every mode other than 3 does nothing.
            if (this.mode == 3) {
                this.owner.adView.loadAd();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
