/* Stand-in (IFTTT connect-button, not served): what the stand-in ConnectButton reports to. */
package com.ifttt.connect.ui;

import com.ifttt.connect.api.Connection;
import com.ifttt.connect.api.ErrorResponse;

public interface ButtonStateChangeListener {
    void onStateChanged(ConnectButtonState currentState, ConnectButtonState previousState, Connection connection);

    void onError(ErrorResponse errorResponse);
}
