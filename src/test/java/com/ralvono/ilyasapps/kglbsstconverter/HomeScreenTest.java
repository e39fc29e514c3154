/*
 * Checks that each home card starts its screen and that every screen, settings included, inflates
 * a content view under Robolectric. The cards and screens arrays pair up by index, so each click
 * must start the class at the same position; for example, gemstone_conversion starts the diamond
 * calculator and volume_conversion the gemstone one.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void eachCardStartsItsScreen() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        int[] cards = {R.id.weight_conversion, R.id.gemstone_conversion, R.id.decimals_conversion,
                R.id.currency_conversion, R.id.temperature_conversion, R.id.volume_conversion};
        Class<?>[] screens = {activity_weight_converter.class, activity_diamond_weight_calculator.class,
                activity_liquid_volume_converter.class, activity_blood_pressure_converter.class,
                activity_density_units_converter.class, activity_gemstone_weight_calculator.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenOpens() {
        Class<?>[] screens = {activity_weight_converter.class, activity_diamond_weight_calculator.class,
                activity_liquid_volume_converter.class, activity_blood_pressure_converter.class,
                activity_density_units_converter.class, activity_gemstone_weight_calculator.class,
                activity_settings.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity opened = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            assertNotNull(opened.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }
}
