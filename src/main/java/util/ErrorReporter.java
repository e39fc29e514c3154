/*
 * Two static helpers: report writes an exception to the error log under TAG, and showMessage shows
 * a short toast.
 */
package util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Where the app's helpers send what went wrong, so a failure is logged instead of thrown.
 */
public final class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    /**
     * Writes the exception and its stack trace to the log; never throws.
     */
    public static void report(Exception e) {
        // The catch swallows anything Log.e throws, so a failure while reporting cannot replace
        // the error being reported.
        try {
            Log.e(TAG, String.valueOf(e), e);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, such as the main thread.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
