/* Stand-in for the Datadog SDK's tracking consent (see com.datadog.android.Datadog). */
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED,
    PENDING
}
