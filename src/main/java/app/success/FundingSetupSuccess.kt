/*
 * Supplies resource IDs for the funding setup success screen, and trackView records nothing.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class FundingSetupSuccess : SuccessScreen {

    override val backgroundColor = R.color.torrevik_white
    /**
     * Every value matches FundingVaultSuccess exactly, but this class is internal and that one is
     * public.
     */
    override val subtext = R.string.activity_success_funding_setup_text
    override val iconRes = R.drawable.ic_success_vault
    override val title = R.string.congratulations
    /**
     * button_continue replaces the got_it label that most other screens use.
     */
    override val buttonText = R.string.button_continue
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        //no tracking
    }
}
