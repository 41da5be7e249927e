/* Stand-in (Zendesk support SDK, not served): the list of the user's support requests (see zendesk.core.SupportScreen). */
package zendesk.support.requestlist;

import android.content.Context;

import zendesk.core.SupportScreen;

public class RequestListActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            SupportScreen.show(context, RequestListActivity.class,
                    "Your requests" + (contactUsButtonVisible ? " (with Contact us)" : ""));
        }
    }
}
