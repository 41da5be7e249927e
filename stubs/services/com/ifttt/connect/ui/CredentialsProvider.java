/* Stand-in (IFTTT connect-button, not served): the app's credentials for the served connect-api client. */
package com.ifttt.connect.ui;

import com.ifttt.connect.api.UserTokenProvider;

public interface CredentialsProvider extends UserTokenProvider {
    String getOAuthCode();
}
