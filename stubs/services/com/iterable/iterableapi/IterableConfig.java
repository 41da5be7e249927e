/* Stand-in for the Iterable SDK's configuration (see IterableApi): the push integration name and log level. */
package com.iterable.iterableapi;

import android.util.Log;

public final class IterableConfig {

    final String pushIntegrationName;
    final int logLevel;

    private IterableConfig(Builder builder) {
        this.pushIntegrationName = builder.pushIntegrationName;
        this.logLevel = builder.logLevel;
    }

    public static final class Builder {
        private String pushIntegrationName;
        private int logLevel = Log.ERROR;

        public Builder setPushIntegrationName(String pushIntegrationName) {
            this.pushIntegrationName = pushIntegrationName;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
