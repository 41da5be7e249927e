/*
 * Stand-in for Huawei's Ads install-referrer client (see InstallReferrerStateListener): no AppGallery stands on
 * this device, so startConnection answers FEATURE_NOT_SUPPORTED and no referrer can be read.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import java.io.IOException;

public class InstallReferrerClient {
    /** Huawei's response code for a device without the referrer service. */
    private static final int FEATURE_NOT_SUPPORTED = 2;

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() throws IOException {
        throw new IOException("no Huawei AppGallery on this device");
    }
}
