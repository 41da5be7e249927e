/* Stand-in (IFTTT connect-button, not served): the states the stand-in ConnectButton passes through. */
package com.ifttt.connect.ui;

public enum ConnectButtonState {
    Initial, Enabled
}
