/* Stand-in (Zendesk support SDK, not served): the conversation screen of the given engines (see zendesk.core.SupportScreen). */
package zendesk.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zendesk.core.SupportScreen;

public class MessagingActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> engineIds = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            for (Engine engine : engines) engineIds.add(engine.getId());
            return this;
        }

        /**
         * Shows only the engine ids as text, where Zendesk's screen runs the conversation itself.
         */
        public void show(Context context) {
            SupportScreen.show(context, MessagingActivity.class, "Conversation " + engineIds);
        }
    }
}
