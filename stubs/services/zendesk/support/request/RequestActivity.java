/* Stand-in (Zendesk support SDK, not served): a support request, new or existing (see zendesk.core.SupportScreen). */
package zendesk.support.request;

import android.content.Context;

import zendesk.core.SupportScreen;

public class RequestActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String subject;
        private String requestId;

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Only the id, or New request, and the subject are shown as text; Zendesk opens the
         * request itself.
         */
        public void show(Context context) {
            SupportScreen.show(context, RequestActivity.class,
                    (requestId == null ? "New request" : "Request " + requestId) + ": " + subject);
        }
    }
}
