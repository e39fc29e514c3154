/*
 * Both public methods put one string into a new Bundle and pass it to send, which looks up the
 * FirebaseAnalytics instance for the given context on every call and logs the bundle under the
 * event name. logEvent uses its name both as the event name and as the parameter value, while
 * logScreen always logs under screen_view.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's analytics events to FirebaseAnalytics.
 */
public final class EventLogger {

    /**
     * Sends the named event with app_buttons_click set to that name.
     */
    public static void logEvent(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("app_buttons_click", name);
        send(context, name, bundle);
    }

    /**
     * Sends a screen view carrying the screen's name.
     */
    public static void logScreen(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        send(context, "screen_view", bundle);
    }

    private static void send(Context context, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
