package com.soltevel.mpsc_marathi;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FBaseMessagingService extends FirebaseMessagingService {
    private static final String LOG_TAG = "FBMessagingService";

    /**
     * Reads title and body from the notification payload and "text", "code" and "web" from the
     * data map; a key or payload that was not sent gives null.
     */
    @Override
    public void onMessageReceived(RemoteMessage message){

        String message_body = message.getNotification() == null ? null : message.getNotification().getBody();
        String message_title = message.getNotification() == null ? null : message.getNotification().getTitle();
        String message_text = message.getData().get("text");
        String message_code = message.getData().get("code");
        String message_web = message.getData().get("web");
        Notifications.postNotificationOnTitleBar(message_code, message_title, message_web, message_text, message_body, this);
        // Runs after every received message, once the title bar notification is posted.
        Notifications.scheduleNotification(this);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(LOG_TAG, "TokenID is " + s);
    }

}
