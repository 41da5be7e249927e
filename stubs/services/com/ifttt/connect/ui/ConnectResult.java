/* Stand-in (IFTTT connect-button, not served): the address a connect flow returned to. */
package com.ifttt.connect.ui;

import android.content.Intent;
import android.net.Uri;

public final class ConnectResult {
    final Uri uri;

    private ConnectResult(Uri uri) {
        this.uri = uri;
    }

    public static ConnectResult fromIntent(Intent intent) {
        return new ConnectResult(intent == null ? null : intent.getData());
    }
}
