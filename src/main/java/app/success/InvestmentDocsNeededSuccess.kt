/*
 * Supplies resource IDs for the investment documents needed success screen, with no analytics call
 * in trackView.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class InvestmentDocsNeededSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    override val subtext = R.string.activity_success_investment_documents_needed_subtext
    /**
     * This is the same drawable as CardSubmitDocsSuccess, so both documents-needed screens show
     * this icon instead of the shared checkmark.
     */
    override val iconRes = R.drawable.ic_documents_needed
    override val title = R.string.activity_success_investment_documents_needed_text
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        //no tracking
    }
}
