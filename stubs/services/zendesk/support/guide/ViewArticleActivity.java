/* Stand-in (Zendesk support SDK, not served): one help center article (see zendesk.core.SupportScreen). */
package zendesk.support.guide;

import android.content.Context;

import zendesk.core.SupportScreen;

public class ViewArticleActivity extends SupportScreen {

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    public static final class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        /**
         * Zendesk loads the article; this stub only shows its id and the Contact us flag as text.
         */
        public void show(Context context) {
            SupportScreen.show(context, ViewArticleActivity.class,
                    "Article " + articleId + (contactUsButtonVisible ? " (with Contact us)" : ""));
        }
    }
}
