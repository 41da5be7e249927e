/*
 * Supplies resource IDs for the retirement created success screen, with no tracking in trackView.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class RetirementCreatedSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.activity_success_retirement_created_subtext
    override val iconRes = R.drawable.checkmark_white_black_bg_round
    /**
     * The title borrows the investment created string, so this screen shares its heading with
     * InvestmentCreatedSuccess while its subtext is retirement-specific.
     */
    override val title = R.string.activity_success_investment_created_text
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        //no tracking
    }
}
