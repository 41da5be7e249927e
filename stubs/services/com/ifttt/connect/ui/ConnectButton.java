/*
 * Stand-in for ConnectButton of IFTTT's connect-button library, which the registry does not serve (its
 * connect-api, which this uses, is served). IFTTT is a partner service that can't be reached here: the button
 * shows "Connect", and a tap reports an error through the listeners. A connect result that returns to the
 * configured redirect address turns the button Enabled for the configured connection.
 */
package com.ifttt.connect.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ifttt.connect.api.Connection;
import com.ifttt.connect.api.ErrorResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConnectButton extends LinearLayout {
    private final List<ButtonStateChangeListener> listeners = new ArrayList<>();
    private Configuration configuration;
    private ConnectButtonState state = ConnectButtonState.Initial;

    public ConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Connect");
        addView(label);
        // A tap here only reports an "unavailable" error to each listener, while IFTTT's button
        // starts its connect flow.
        setOnClickListener(v -> {
            for (ButtonStateChangeListener listener : listeners) {
                listener.onError(new ErrorResponse("unavailable", "IFTTT can't be reached here"));
            }
        });
    }

    public void setup(Configuration configuration) {
        this.configuration = configuration;
    }

    public void addButtonStateChangeListener(ButtonStateChangeListener listener) {
        listeners.add(listener);
    }

    public void setConnectResult(ConnectResult result) {
        Uri redirect = configuration == null ? null : configuration.redirectUri;
        if (redirect == null || result.uri == null || !redirect.getScheme().equals(result.uri.getScheme())
                || !String.valueOf(redirect.getHost()).equals(result.uri.getHost())) {
            return;
        }
        ConnectButtonState previous = state;
        state = ConnectButtonState.Enabled;
        Connection connection = new Connection(configuration.connectionId, null, null, Connection.Status.enabled,
                null, Collections.emptyList(), null, Collections.emptyList());
        for (ButtonStateChangeListener listener : listeners) {
            listener.onStateChanged(state, previous, connection);
        }
    }

    public static final class Configuration {
        final String email;
        final Uri redirectUri;
        final String connectionId;
        final CredentialsProvider credentialsProvider;

        private Configuration(Builder builder) {
            email = builder.email;
            redirectUri = builder.redirectUri;
            connectionId = builder.connectionId;
            credentialsProvider = builder.credentialsProvider;
        }

        public static Builder newBuilder(String email, Uri redirectUri) {
            return new Builder(email, redirectUri);
        }

        public static final class Builder {
            private final String email;
            private final Uri redirectUri;
            private String connectionId;
            private CredentialsProvider credentialsProvider;

            Builder(String email, Uri redirectUri) {
                this.email = email;
                this.redirectUri = redirectUri;
            }

            public Builder withConnectionId(String connectionId) {
                this.connectionId = connectionId;
                return this;
            }

            public Builder withCredentialProvider(CredentialsProvider credentialsProvider) {
                this.credentialsProvider = credentialsProvider;
                return this;
            }

            /**
             * This has no effect in this stub; in IFTTT's library it makes the flow skip the
             * connection's configuration step.
             */
            public Builder skipConnectionConfiguration() {
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
