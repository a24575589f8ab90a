/*
 * Shows a pushed message and builds the app's notifications. The screen reads title and text from
 * its extras and shows a web button only when an address is given. postNotificationOnTitleBar
 * posts a status-bar notification whose tap reopens Options with the message as extras.
 * scheduleNotification sets a daily repeating alarm whose broadcast reaches BootReceiver, which
 * then calls postNotificationOnTitleBar.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows a pushed message (extras title, text, code, web) and opens its web address on request.
 */
public class Notifications extends Activity {
    public static String LOG_TAG = "Notifications";
    public static final String CHANNEL_ID = "mpsc_messages";
    public static final String ACTION_REMINDER = "com.soltevel.mpsc_marathi.REMINDER";
    /**
     * Every notification uses this id, so a new one replaces any still shown.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);

        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tNotifTitle)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.tNotifText)).setText(extras.getString("text"));

        final String web = extras.getString("web");
        // Only a non-empty address makes the button visible and clickable.
        if (web != null && !web.isEmpty()) {
            Button bWeb = (Button) findViewById(R.id.bWeb);
            bWeb.setVisibility(View.VISIBLE);
            bWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
                }
            });
        }
    }

    /**
     * Posts a status-bar notification whose tap opens Options with code, web, text (the body
     * when text is absent) and title as extras.
     */
    public static void postNotificationOnTitleBar(String code, String title, String web, String text, String body, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; calling this on every post with the same id creates no
        // duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(context, Options.class);
        // NEW_TASK lets this start from a receiver's context; CLEAR_TOP brings an existing Options
        // to the top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("code", code);
        intent.putExtra("web", web);
        // The body doubles as the text extra when none is given, as for the reminder.
        intent.putExtra("text", text != null ? text : body);
        intent.putExtra("title", title);
        // With request code 0 and FLAG_UPDATE_CURRENT, each post overwrites the extras of the same
        // pending intent, so the latest message wins. Recent platforms require an explicit
        // mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Sets the daily reminder alarm, replacing any set before; BootReceiver posts the reminder.
     */
    public static void scheduleNotification(Context context) {
        Intent intent = new Intent(context, BootReceiver.class);
        intent.setAction(ACTION_REMINDER);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An inexact RTC_WAKEUP alarm lets the system batch it; the first one fires about a day
        // from now and then repeats daily.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
