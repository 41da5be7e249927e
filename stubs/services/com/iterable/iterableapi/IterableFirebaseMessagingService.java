/*
 * Stand-in for the Iterable SDK's push receiver (see IterableApi). A message is Iterable's when its data carries
 * Iterable's "itbl" payload; such a message is taken as handled (no notification is shown here), any other is
 * left to the app.
 */
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {

    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("itbl");
    }
}
