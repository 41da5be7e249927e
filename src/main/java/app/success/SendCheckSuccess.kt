/*
 * Provides resource IDs for the send check success screen, and trackView records nothing.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class SendCheckSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    /**
     * Subtext is R.string.empty, as in BudgetCreatedSuccess, so only the title string is specific
     * to this screen.
     */
    override val subtext = R.string.empty
    override val iconRes = R.drawable.checkmark_white_black_bg_round
    override val title = R.string.activity_success_send_check_text
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        //no tracking
    }
}
