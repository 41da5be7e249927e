/*
 * Stand-in for Huawei's install-referrer details (see InstallReferrerStateListener). The stand-in client never
 * reads a referrer, so none is ever made; only the getters that Branch calls.
 */
package com.huawei.hms.ads.installreferrer.api;

public abstract class ReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getInstallBeginTimestampSeconds();
}
