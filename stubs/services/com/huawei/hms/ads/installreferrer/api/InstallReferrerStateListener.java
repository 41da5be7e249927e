/*
 * Stand-in for Huawei's Ads install-referrer API (com.huawei.hms:ads-installreferrer), which no registry here
 * serves. The Branch SDK links against it; this device has no Huawei AppGallery, so a connection reports that
 * the feature is not supported. Only the members that Branch calls.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
