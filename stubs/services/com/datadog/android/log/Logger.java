/*
 * Stand-in for the Datadog SDK's remote logger (see com.datadog.android.Datadog). Instead of sending logs to
 * Datadog it writes each line, with its tags and attributes, to the device log when logcat logging is on.
 */
package com.datadog.android.log;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Logger {

    /**
     * Stored but never read in this stub, whereas the Datadog SDK adds the device's network
     * details to each log when this is on.
     */
    private final boolean networkInfoEnabled;
    private final boolean logcatLogsEnabled;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, String> tags = new LinkedHashMap<>();

    private Logger(Builder builder) {
        networkInfoEnabled = builder.networkInfoEnabled;
        logcatLogsEnabled = builder.logcatLogsEnabled;
    }

    public void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void addAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void removeAttribute(String key) {
        attributes.remove(key);
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void log(int priority, String message, Throwable throwable) {
        if (logcatLogsEnabled) {
            String line = message + " " + tags + " " + attributes;
            Log.println(priority, "Datadog", throwable == null ? line : line + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public static final class Builder {
        private boolean networkInfoEnabled;
        /**
         * On by default in this stub, whereas the Datadog SDK's builder leaves logcat output off
         * unless it is turned on.
         */
        private boolean logcatLogsEnabled = true;

        public Builder setNetworkInfoEnabled(boolean enabled) {
            networkInfoEnabled = enabled;
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            logcatLogsEnabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(this);
        }
    }
}
