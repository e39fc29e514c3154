/*
 * Robolectric tests in two groups. The first covers the OfflineNotifications wrappers for
 * receivers, notification channels, sticky broadcasts, audio focus and StrictMode. The second
 * covers the registry, candidate ranking and callback classes of this package. Each test builds
 * its objects through public constructors and methods and checks only observable results: which
 * broadcasts arrive, channel settings, built requests and the values returned. One test switches a
 * shared flag in AdSettings and restores it in a finally block.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Looper;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import actions.ActionReceiver;
import app.offline.OfflineNotifications;
import events.EventReceiver;
import settings.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

    @Test
    public void offlineReceiversAreRegisteredUnexportedAndGetTheAppsBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // Each helper registers one receiver with its own action, and each receiver records a
        // prefix plus the action, so the list shows which registration got which broadcast and in
        // what order.
        OfflineNotifications.registerUnexportedReceiver(app, new EventReceiver() {
            @Override public void onReceive(Context context, Intent intent) { received.add("reminder " + intent.getAction()); }
        }, new IntentFilter("reminder"));
        OfflineNotifications.registerUnexportedReceiverCompat(app, new EventReceiver() {
            @Override public void onReceive(Context context, Intent intent) { received.add("request " + intent.getAction()); }
        }, new IntentFilter("request"));
        OfflineNotifications.registerFilteredReceiver(app, new EventReceiver() {
            @Override public void onReceive(Context context, Intent intent) { received.add("event " + intent.getAction()); }
        }, new IntentFilter("event"));
        OfflineNotifications.registerActionReceiver(app, new ActionReceiver() {
            @Override public void onReceive(Context context, Intent intent) { received.add("action " + intent.getAction()); }
        }, new IntentFilter("action"));
        // other matches no filter and must leave no entry; the four expected entries follow the
        // order of sending.
        for (String action : new String[] {"reminder", "request", "event", "action", "other"}) {
            app.sendBroadcast(new Intent(action));
        }
        // Robolectric delivers the broadcasts on the main looper, so nothing arrives until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("reminder reminder", "request request", "event event", "action action"), received);
        // Every registration, whichever helper made it, must carry RECEIVER_NOT_EXPORTED.
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags);
        }
    }

    @Test
    public void offlineChannelIsFoundOnceCreatedAndShowsNoBadge() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Before the channel exists, the lookup returns null instead of throwing.
        assertNull(OfflineNotifications.getOfflineChannel(manager));
        NotificationChannel channel = OfflineNotifications.createOfflineChannel(NotificationManager.IMPORTANCE_LOW);
        // The badge is switched off before the channel is registered, and both importance and
        // badge are then read back from the channel the manager returns.
        OfflineNotifications.disableBadge(channel);
        manager.createNotificationChannel(channel);
        NotificationChannel found = OfflineNotifications.getOfflineChannel(manager);
        assertEquals(NotificationManager.IMPORTANCE_LOW, found.getImportance());
        assertFalse(found.canShowBadge());
    }

    @Test
    public void stickyIntentIsTheLastMatchingStickyBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter("battery");
        assertNull(OfflineNotifications.getStickyIntent(app, filter));
        // Two sticky broadcasts with the same action: the later one replaces the earlier, so level
        // 30 is expected, not 40.
        app.sendStickyBroadcast(new Intent("battery").putExtra("level", 40));
        app.sendStickyBroadcast(new Intent("battery").putExtra("level", 30));
        assertEquals(30, OfflineNotifications.getStickyIntent(app, filter).getIntExtra("level", 0));
    }

    @Test
    public void audioFocusAndStrictModeBuilders() {
        // setWillPauseWhenDucked(true) is set first, so the false read below shows that
        // disableWillPauseWhenDucked turned it off; the gain is expected to be AUDIOFOCUS_GAIN
        // from the builder that createAudioFocusRequestBuilder returns.
        AudioFocusRequest request = OfflineNotifications.disableWillPauseWhenDucked(
                OfflineNotifications.createAudioFocusRequestBuilder().setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(change -> { })).build();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.getFocusGain());
        assertFalse(request.willPauseWhenDucked());
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        OfflineNotifications.enableUnbufferedIoDetection(builder);
        // Policies are compared through toString: the result must equal a policy with only
        // detectUnbufferedIo and must differ from an empty one.
        assertEquals(new StrictMode.ThreadPolicy.Builder().detectUnbufferedIo().build().toString(), builder.build().toString());
        assertNotEquals(new StrictMode.ThreadPolicy.Builder().build().toString(), builder.build().toString());
    }

    /**
     * m always returns the plain version, k returns "sdk " plus the version or throws when
     * throwsSecond is set, and valid goes straight to the Mr constructor.
     */
    private static Mr adapter(String version, boolean throwsSecond, boolean valid) {
        return new Mr(new Mr.Adapter() {
            @Override public Sb m() { return new Sb(version); }
            @Override public Sb k() throws Exception {
                if (throwsSecond) {
                    throw new Exception("no SDK version");
                }
                return new Sb("sdk " + version);
            }
        }, valid);
    }

    @Test
    public void registryKeepsTheFirstRegistrationAndNullForAValueThatThrew() {
        Il registry = new Il();
        // A key that was never registered is expected to give null.
        assertNull(registry.a("unknown"));
        registry.b("mediation", adapter("1.0", true, false));
        // The second registration under the same key is expected to be ignored: the entry keeps
        // 1.0, has a null second because that adapter's k threw, and reads valid even though it
        // was built with false while the flag is off.
        registry.b("mediation", adapter("2.0", false, true));
        Hl entry = registry.a("mediation");
        assertEquals("1.0", entry.first.value);
        assertNull(entry.second);
        assertTrue(entry.valid);
        // A null adapter still yields an entry, valid while the flag is off.
        registry.b("missing", null);
        assertTrue(registry.a("missing").valid);
    }

    @Test
    public void withTheFlagOnOnlyAnAdapterThatChecksOutIsValid() {
        // The flag lives in the shared static AdSettings instance, so the finally block turns it
        // back off and keeps it out of the other tests.
        AdSettings.instance.flags.put(d8.B9, true);
        try {
            Il registry = new Il();
            registry.b("good", adapter("1.0", false, true));
            registry.b("bad", adapter("1.0", false, false));
            registry.b("none", null);
            // With the flag on, valid follows the adapter's own flag, second holds what k
            // returned, and a null adapter is not valid.
            assertTrue(registry.a("good").valid);
            assertEquals("sdk 1.0", registry.a("good").second.value);
            assertFalse(registry.a("bad").valid);
            assertFalse(registry.a("none").valid);
        } finally {
            AdSettings.instance.flags.put(d8.B9, false);
        }
    }

    private static lI candidate(int selection, int roles, String language, List<String> preferred, int support, String text, String extra) {
        // Each candidate has one format built from selection, roles and language, the preferred
        // languages wrapped in a Zv, a support level and two optional strings; the zero arguments
        // are the same in every test.
        na group = new na(Collections.singletonList(new na.Format(selection, roles, language)));
        return new lI(0, group, 0, new jI(new Zv<>(preferred), false), support, text, extra);
    }

    @Test
    public void textCandidateIsEligibleByLanguageDefaultForcedOrRole() {
        List<String> english = Collections.singletonList("en");
        // Rows expected to give 1: en-GB against preferred en, selection 1 with de, selection 2
        // with text fr matching the language, roles 64 with an empty preferred list. Rows expected
        // to give 0: roles 64 with en preferred, text de that does not match fr, and
        // EXCEEDS_CAPABILITIES even for an exact en match.
        assertEquals(1, candidate(0, 0, "en-GB", english, Yt.SUPPORTED, null, null).a());
        assertEquals(1, candidate(1, 0, "de", english, Yt.SUPPORTED, null, null).a());
        assertEquals(1, candidate(2, 0, "fr", english, Yt.SUPPORTED, "fr", null).a());
        assertEquals(1, candidate(0, 64, "de", Collections.emptyList(), Yt.SUPPORTED, null, "xx").a());
        assertEquals(0, candidate(0, 64, "de", english, Yt.SUPPORTED, null, "xx").a());
        assertEquals(0, candidate(2, 0, "fr", english, Yt.SUPPORTED, "de", null).a());
        assertEquals(0, candidate(0, 0, "en", english, Yt.EXCEEDS_CAPABILITIES, null, null).a());
    }

    @Test
    public void aBetterLanguageMatchRanksHigher() {
        List<String> preferred = Arrays.asList("en", "fr");
        lI exact = candidate(0, 0, "en", preferred, Yt.SUPPORTED, null, null);
        lI sameMain = candidate(0, 0, "en-US", preferred, Yt.SUPPORTED, null, null);
        lI second = candidate(0, 0, "fr", preferred, Yt.SUPPORTED, null, null);
        lI none = candidate(0, 0, "de", preferred, Yt.SUPPORTED, null, null);
        List<lI> ranked = new ArrayList<>(Arrays.asList(none, second, sameMain, exact));
        // Reverse natural order must put the exact match first, then en-US sharing the main
        // language, then the second preferred language, then the one with no match.
        Collections.sort(ranked, Collections.reverseOrder());
        assertEquals(Arrays.asList(exact, sameMain, second, none), ranked);
        // b of the exact match against the unmatched one is expected false.
        assertFalse(exact.b(none));
    }

    @Test
    public void callbackCallsTheActionForItsKind() {
        List<String> called = new ArrayList<>();
        // Kinds 0 and 1 take an xi lambda and kind 2 a Cl around its lambda; calling h on each
        // must run exactly its own action, in the order of creation.
        new ll(0, (xi) () -> called.add("kind 0")).h();
        new ll(1, (xi) () -> called.add("kind 1")).h();
        new ll(2, new Cl(() -> called.add("holder"))).h();
        assertEquals(Arrays.asList("kind 0", "kind 1", "holder"), called);
    }
}
