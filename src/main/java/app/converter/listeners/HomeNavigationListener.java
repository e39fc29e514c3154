/*
 * Opens one of the converter screens from the home screen, with the mode picking the destination.
 * Each branch first logs a fixed analytics event name. It then starts the target activity with an
 * explicit Intent, using the home activity's activity field as the Intent's context.
 */
package app.converter.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.kglbsstconverter.activity_blood_pressure_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_density_units_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_diamond_weight_calculator;
import com.ralvono.ilyasapps.kglbsstconverter.activity_gemstone_weight_calculator;
import com.ralvono.ilyasapps.kglbsstconverter.activity_home;
import com.ralvono.ilyasapps.kglbsstconverter.activity_liquid_volume_converter;
import com.ralvono.ilyasapps.kglbsstconverter.activity_weight_converter;

import analytics.EventLogger;

public final class HomeNavigationListener implements View.OnClickListener {
    /**
     * Mode 0 opens the weight converter, 1 diamond weight, 2 liquid volume, 3 blood pressure and 4
     * density. Mode 5 and any other value open the gemstone weight calculator.
     */
    public final int mode;
    public final activity_home activity;

    public HomeNavigationListener(activity_home activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (mode) {

            case 0:
                // The event is logged before the launch, so it is recorded even if starting the
                // activity then fails.
                EventLogger.logEvent(activity.activity, "activity_weight_converter");
                activity.startActivity(new Intent(activity.activity, activity_weight_converter.class));
                break;

            case 1:
                // The logged names do not always match the class names; this one leaves out
                // "_calculator". Reports must therefore search for the string written here.
                EventLogger.logEvent(activity.activity, "activity_diamond_weight");
                activity.startActivity(new Intent(activity.activity, activity_diamond_weight_calculator.class));
                break;

            case 2:
                EventLogger.logEvent(activity.activity, "activity_volume_converter");
                activity.startActivity(new Intent(activity.activity, activity_liquid_volume_converter.class));
                break;

            case 3:
                EventLogger.logEvent(activity.activity, "activity_blood_pressure_converter");
                activity.startActivity(new Intent(activity.activity, activity_blood_pressure_converter.class));
                break;

            case 4:
                EventLogger.logEvent(activity.activity, "activity_density_converter");
                activity.startActivity(new Intent(activity.activity, activity_density_units_converter.class));
                break;

            default:
                EventLogger.logEvent(activity.activity, "activity_gemstone_weight_calculator");
                activity.startActivity(new Intent(activity.activity, activity_gemstone_weight_calculator.class));
                break;
        }
    }
}
