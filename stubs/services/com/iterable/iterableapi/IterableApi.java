/*
 * Stand-in for the Iterable SDK (push messaging and marketing events), which is not served by the registry and
 * needs Iterable's service. It keeps the members the app calls: the API key it was initialized with, the signed-in
 * user (id and email), the device's push token and whether push is registered; tracked events go to the device
 * log. It reaches no server, so an Iterable link is never resolved: handleAppLink answers false (not handled).
 */
package com.iterable.iterableapi;

import android.content.Context;
import android.util.Log;

public final class IterableApi {

    private static final String TAG = "IterableApi";
    private static IterableApi instance = new IterableApi();

    private Context context;
    private String apiKey;
    private IterableConfig config;
    private String userId;
    private String email;
    private String deviceToken;
    private boolean pushRegistered;

    private IterableApi() {
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        instance.context = context.getApplicationContext();
        instance.apiKey = apiKey;
        instance.config = config;
    }

    public static IterableApi getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.email = null;
    }

    public void setEmail(String email) {
        this.email = email;
        this.userId = null;
    }

    public void registerDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /** Registers for push when a user is set; the token is the one last handed in. */
    public void registerForPush() {
        pushRegistered = userId != null || email != null;
    }

    public void disablePush() {
        pushRegistered = false;
    }

    public void track(String eventName) {
        if (config == null || Log.isLoggable(TAG, config.logLevel)) {
            Log.println(Log.INFO, TAG, "track " + eventName + " user=" + (userId != null ? userId : email));
        }
    }

    public boolean handleAppLink(String url) {
        return false;
    }
}
