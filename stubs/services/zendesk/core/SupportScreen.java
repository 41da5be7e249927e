/*
 * Stand-in (Zendesk support SDK, not served): the one screen behind the SDK's help center, article,
 * request and chat activities. The help center can't be reached here, so it shows what was asked for
 * and the account it would have been asked of.
 */
package zendesk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SupportScreen extends Activity {

    private static final String EXTRA_REQUEST = "zendesk.request";

    protected static void show(Context context, Class<? extends SupportScreen> screen, String request) {
        Intent intent = new Intent(context, screen).putExtra(EXTRA_REQUEST, request);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getIntent().getStringExtra(EXTRA_REQUEST) + "\n\nSupport (" + Zendesk.INSTANCE.getZendeskUrl()
                + ") can't be reached from here.");
        setContentView(text);
    }
}
