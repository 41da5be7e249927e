/*
 * Stand-in (Ada's support-chat SDK, not served): the chat screen. Ada's chat server can't be reached here, so
 * it shows which bot was asked for and the meta fields the app sent with it.
 */
package support.ada.embed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import support.ada.embed.widget.AdaEmbedView;

public class AdaEmbedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdaEmbedView.Settings settings = getIntent().getParcelableExtra("EXTRA_SETTINGS");
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(settings == null ? "Support chat can't be reached from here."
                : "Support chat " + settings + " can't be reached from here.");
        setContentView(text);
    }
}
