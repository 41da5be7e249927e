/* Stand-in (Zendesk support SDK, not served): the help center's article list (see zendesk.core.SupportScreen). */
package zendesk.support.guide;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import zendesk.core.SupportScreen;

public class HelpCenterActivity extends SupportScreen {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible;
        private List<Long> categoryIds = Collections.emptyList();
        private List<String> labelNames = Collections.emptyList();

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder withLabelNames(List<String> labelNames) {
            this.labelNames = labelNames;
            return this;
        }

        /**
         * Zendesk's screen fetches the filtered articles; this stub only writes the chosen
         * categories, labels and Contact us flag as text, leaving out empty lists.
         */
        public void show(Context context) {
            String request = "Help center";
            if (!categoryIds.isEmpty()) request += ", categories " + categoryIds;
            if (!labelNames.isEmpty()) request += ", labels " + labelNames;
            if (contactUsButtonVisible) request += " (with Contact us)";
            SupportScreen.show(context, HelpCenterActivity.class, request);
        }
    }
}
