/*
 * Stand-in for the Datadog SDK's entry point (remote logging), which needs Datadog's service and is not
 * served here. initialize keeps the credentials, configuration and consent it is given; nothing is sent
 * anywhere, and loggers write to the device log (see log.Logger).
 */
package com.datadog.android;

import android.content.Context;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {

    private static Credentials credentials;
    private static Configuration configuration;
    private static TrackingConsent consent = TrackingConsent.PENDING;

    private Datadog() {
    }

    public static void initialize(Context context, Credentials credentials, Configuration configuration,
                                  TrackingConsent trackingConsent) {
        Datadog.credentials = credentials;
        Datadog.configuration = configuration;
        Datadog.consent = trackingConsent;
    }
}
