/* Stand-in (Zendesk support SDK, not served): the SDK's log switch. */
package com.zendesk.logger;

public final class Logger {

    private static boolean loggable = true;

    private Logger() {
    }

    public static void setLoggable(boolean loggable) {
        Logger.loggable = loggable;
    }

}
