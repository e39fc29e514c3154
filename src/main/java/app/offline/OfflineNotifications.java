/*
 * Static helpers that wrap Android platform calls: registering broadcast receivers so that other
 * apps' broadcasts are not delivered to them, creating and looking up one notification channel by
 * a fixed id, reading a sticky broadcast, preparing audio focus request builders, and adjusting a
 * StrictMode thread policy builder. The methods share no state and need no particular call order.
 */
package app.offline;

import events.EventReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import actions.ActionReceiver;

public abstract class OfflineNotifications {

  public static void registerUnexportedReceiver(
      final Context context, final EventReceiver reminderAlarmReceiver, final IntentFilter filter) {
    context.registerReceiver(reminderAlarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void registerUnexportedReceiverCompat(
      final Context context, final EventReceiver requestFilterReceiver, final IntentFilter filter) {
    context.registerReceiver(requestFilterReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static NotificationChannel createOfflineChannel(final int importance) {
    // The id must match the one getOfflineChannel looks up, or that lookup will not find this
    // channel.
    return new NotificationChannel(
        "offline_notification_channel", "AdMob Offline Notifications", importance);
  }

  public static NotificationChannel getOfflineChannel(final NotificationManager notificationManager) {
    // Returns null until a channel with this id has been created through the manager.
    return notificationManager.getNotificationChannel("offline_notification_channel");
  }

  public static Intent getStickyIntent(Context context, IntentFilter filter) {
    // With a null receiver, nothing stays registered; the call returns the current sticky
    // broadcast matching the filter, or null if there is none.
    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
    return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
  }

  public static AudioFocusRequest.Builder disableWillPauseWhenDucked(
      final AudioFocusRequest.Builder builder) {
    // With false, the app is not expected to pause when another app takes transient focus, so the
    // system may lower its volume instead.
    return builder.setWillPauseWhenDucked(false);
  }

  public static void doNothing() {}

  public static void disableBadge(final NotificationChannel configuredChannel) {
    // Call this before the channel is passed to the manager, since most settings are fixed once
    // the channel exists.
    configuredChannel.setShowBadge(false);
  }

  public static void registerFilteredReceiver(final Context context,
      final EventReceiver notificationEventReceiver, final IntentFilter intentFilter) {
    context.registerReceiver(notificationEventReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void registerActionReceiver(final Context context,
      final ActionReceiver notificationResponseReceiver, final IntentFilter intentFilter) {
    context.registerReceiver(notificationResponseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void enableUnbufferedIoDetection(final StrictMode.ThreadPolicy.Builder tPolicyBuilder) {
    // Changes the builder in place; the caller must still build and apply the policy.
    tPolicyBuilder.detectUnbufferedIo();
  }
}
