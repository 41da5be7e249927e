/*
 * Supplies resource IDs for the Jalvotor setup success screen and is the only SuccessScreen here
 * whose trackView logs an event.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class JalvotorSetupSuccess : SuccessScreen {

    override fun trackView(tracking: AnalyticsTracker) {
        // Each trackView call forwards exactly once to logJalvotorSuccessViewed on the tracker
        // passed in.
        tracking.logJalvotorSuccessViewed()
    }

    override val subtext: Int = R.string.jalvotor_setup_success_subtext
    override val iconRes: Int = R.drawable.ic_pay_allocation_success
    override val title: Int = R.string.jalvotor_setup_success_title
    override val buttonText: Int = R.string.got_it
    override val buttonColor: Int = R.color.torrevik_black
    override val secondaryTextColor: Int = R.color.secondary_text
    override val primaryTextColor: Int = R.color.primary_text
    override val backgroundColor: Int = R.color.torrevik_white
    override val footerText: Int = R.string.empty
}
