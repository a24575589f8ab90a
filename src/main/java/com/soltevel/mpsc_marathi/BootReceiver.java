/*
 * Handles two broadcasts: after the device boots it sets the daily reminder alarm again, and when
 * that alarm fires it posts the quiz reminder notification.
 */
package com.soltevel.mpsc_marathi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the reminder alarm again after a boot, and posts the reminder when the alarm fires.
 */
public class BootReceiver extends BroadcastReceiver {
    public static String LOG_TAG = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Notifications.scheduleNotification(context);
        } else if (Notifications.ACTION_REMINDER.equals(intent.getAction())) {
            // No code or web address is passed, so a tap only opens Options with the body as its
            // text.
            Notifications.postNotificationOnTitleBar(null, "Today's quiz is waiting",
                    null, null, "Take the daily quiz and read a study page to earn coins.", context);
        }
    }
}
