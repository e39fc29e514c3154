/*
 * Covers the options menu, the decimal picker on the settings screen, the banner and analytics.
 * Analytics are read back from the log. The FirebaseAnalytics class used here writes each event
 * under its tag as "event", the name and the Bundle text. events() collects those messages, and
 * Robolectric clears the log between tests, so each test sees only its own events.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import static com.ralvono.ilyasapps.kglbsstconverter.Screens.clipboard;
import static com.ralvono.ilyasapps.kglbsstconverter.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuBannerAnalyticsTest {
    /**
     * The store path behind the market link, the http fallback link and the https link in the
     * share text.
     */
    private static final String STORE = "details?id=com.ralvono.ilyasapps.kglbsstconverter";

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void menuRatesOpensSettingsAndShares() {
        activity_weight_converter a = open(activity_weight_converter.class);
        RoboMenu menu = new RoboMenu(a);
        assertTrue(a.onCreateOptionsMenu(menu));
        // The menu lists Rate, Settings and Share in that order.
        assertEquals("Rate Settings Share", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
        shadowOf(a).clickMenuItem(R.id.action_play);
        // Rate first tries the store app through a market URI.
        assertEquals(Uri.parse("market://" + STORE), shadowOf(a).getNextStartedActivity().getData());
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals(activity_settings.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.action_share);
        // Share starts a chooser that wraps the send intent carrying the download text, and it
        // also logs a share event.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Hi, download this Converter app:\nhttps://play.google.com/store/apps/" + STORE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(events().contains("event share Bundle[{app_buttons_click=share}]"));
    }

    @Test
    public void rateFallsBackToTheWebLinkWhenNoStoreAppAnswers() {
        activity_weight_converter a = open(activity_weight_converter.class);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web intent is registered, so the rate action has to
        // fall back from the market URI to the http store link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(a).clickMenuItem(R.id.action_play);
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void aDecimalPlacesChangeIsKeptAndUsedByTheConverters() {
        activity_settings settings = open(activity_settings.class);
        NumberPicker picker = settings.findViewById(R.id.roundOffPicker);
        assertEquals(2, picker.getValue());
        // setValue from code does not call the value-change listener, so the test calls it by hand
        // with old value 2 and new value 3, which saves the setting.
        picker.setValue(3);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 2, 3);
        assertEquals(3, ((NumberPicker) open(activity_settings.class).findViewById(R.id.roundOffPicker)).getValue());
        activity_blood_pressure_converter pressure = open(activity_blood_pressure_converter.class);
        pressure.mmHgInput.setText("100");
        // At three places, 100 mmHg, which is 13.3322 kPa, reads 13.332.
        assertEquals("13.332", pressure.kpaInput.getText().toString());
    }

    @Test
    public void theBannerLoadsAfterTheFirstLayout() {
        ActivityController<activity_density_units_converter> screen =
                Robolectric.buildActivity(activity_density_units_converter.class).create().start().resume();
        activity_density_units_converter a = screen.get();
        assertEquals(0, a.adView.getChildCount());
        // visible attaches the window and lays it out. Idling the main looper then runs the work
        // posted from that first layout, which loads the banner and sets layoutHandled.
        screen.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.layoutHandled);
        assertEquals("Ad", ((TextView) a.adView.getChildAt(0)).getText().toString());
        assertEquals(a, a.pendingDialog.target);
    }

    @Test
    public void cardsCopyAndScreensLogTheirEvents() {
        activity_home home = open(activity_home.class);
        // The volume_conversion card opens the gemstone calculator and logs a click event named
        // after it.
        home.findViewById(R.id.volume_conversion).performClick();
        assertTrue(events().contains("event activity_gemstone_weight_calculator Bundle[{app_buttons_click=activity_gemstone_weight_calculator}]"));
        activity_gemstone_weight_calculator gemstone = open(activity_gemstone_weight_calculator.class);
        assertTrue(events().contains("event screen_view Bundle[{screen_name=gemstoneWeightCalculator}]"));
        // copyToClipboard is called directly, so any text can be copied and the copy event
        // checked.
        gemstone.copyToClipboard("1 ct");
        assertEquals("1 ct", clipboard(gemstone));
        assertTrue(events().contains("event copy Bundle[{app_buttons_click=copy}]"));
    }

    @Test
    public void emptyTextCopiesNothingAndShowsNothing() {
        activity_weight_converter a = open(activity_weight_converter.class);
        // Both calls stop on empty text: nothing goes to the clipboard, and no toast, chooser or
        // analytics event appears.
        a.copyToClipboard("");
        a.shareInfo("");
        assertNull(clipboard(a));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(events().isEmpty());
    }
}
