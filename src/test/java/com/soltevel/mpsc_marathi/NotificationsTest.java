/*
 * Checks push and reminder notifications. FBaseMessagingService turns a message into a posted
 * notification whose tap opens Options, which forwards to the Notifications screen. Data-only
 * messages also set the daily alarm. The home screen and BootReceiver set one repeating daily
 * alarm that posts a notification when fired. Each test reads the posted notifications and the
 * alarms through Robolectric shadows of the system services.
 */
package com.soltevel.mpsc_marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private Intent tapOnLatestNotification() {
        // Reads the first posted notification and the intent that its content PendingIntent would
        // send on a tap.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void pushPostsANotificationWhoseTapOpensTheMessage() {
        Bundle data = new Bundle();
        // The gcm.n. keys give the RemoteMessage a notification part with this title and body;
        // code and web travel as data.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New papers");
        data.putString("gcm.n.body", "History set 4 is out");
        data.putString("code", "7");
        data.putString("web", "https://example.com/news");
        FBaseMessagingService service = Robolectric.buildService(FBaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New papers", shadowOf(posted).getContentTitle());
        assertEquals("History set 4 is out", shadowOf(posted).getContentText());
        // The notification must use a channel that exists, as Android 8 and later require.
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        Intent tap = tapOnLatestNotification();
        assertEquals(Options.class.getName(), tap.getComponent().getClassName());

        // The tap intent carries the message data, which is how Options knows to forward to the
        // Notifications screen.
        Options home = Robolectric.buildActivity(Options.class, tap).setup().get();
        Intent forwarded = shadowOf(home).getNextStartedActivity();
        assertEquals(Notifications.class.getName(), forwarded.getComponent().getClassName());
        Notifications screen = Robolectric.buildActivity(Notifications.class, forwarded).setup().get();
        assertEquals("New papers", ((TextView) screen.findViewById(R.id.tNotifTitle)).getText().toString());
        assertEquals("History set 4 is out", ((TextView) screen.findViewById(R.id.tNotifText)).getText().toString());
        // With a web value the button is visible, and tapping it opens that address.
        View web = screen.findViewById(R.id.bWeb);
        assertEquals(View.VISIBLE, web.getVisibility());
        web.performClick();
        assertEquals("https://example.com/news", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void dataOnlyPushIsPostedAndSetsTheReminder() {
        Bundle data = new Bundle();
        data.putString("text", "Daily quiz is ready");
        Robolectric.buildService(FBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Without gcm.n. keys the text data still becomes a notification, and its tap intent keeps
        // the text extra.
        assertEquals("Daily quiz is ready", tapOnLatestNotification().getStringExtra("text"));
        // Receiving the data-only message also schedules the daily reminder.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void homeSetsOneDailyReminderWhichPostsANotification() {
        Robolectric.buildActivity(Options.class).setup();
        // Scheduling again after the home screen already did still leaves one alarm, so a second
        // call replaces the alarm rather than adding one.
        Notifications.scheduleNotification(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // BootReceiver is enabled so that the alarm can be set again after a reboot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Firing runs the alarm's broadcast, and idling the main looper lets it post the
        // notification.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).size());
        Intent tap = tapOnLatestNotification();
        assertEquals(Options.class.getName(), tap.getComponent().getClassName());
        // A reminder tap carries no code extra, unlike a push.
        assertNull(tap.getStringExtra("code"));
    }

    @Test
    public void bootSetsTheReminderAgain() {
        // Each test starts with no alarms, so the single alarm comes from the boot broadcast
        // alone.
        assertEquals(0, alarms.getScheduledAlarms().size());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
