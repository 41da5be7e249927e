/*
 * Fills every SuccessScreen slot with resource IDs for the pay allocation success screen, and
 * trackView is a no-op.
 */
package app.success

import app.analytics2.AnalyticsTracker
import com.torrevik.R

internal class AllaRelSuccess : SuccessScreen {
    override val backgroundColor = R.color.torrevik_white
    /**
     * Subtext and title come from pay_allocation strings, while the colors, button label and
     * footer resource match the other success screens in this package.
     */
    override val subtext = R.string.pay_allocation_success_subtext
    /**
     * Shares this icon with JalvotorSetupSuccess, so replacing that drawable changes both screens.
     */
    override val iconRes = R.drawable.ic_pay_allocation_success
    override val title = R.string.pay_allocation_success_title
    override val buttonText = R.string.got_it
    override val buttonColor = R.color.torrevik_black
    override val secondaryTextColor = R.color.secondary_text
    override val primaryTextColor = R.color.primary_text
    override val footerText = R.string.empty

    override fun trackView(tracking: AnalyticsTracker) {
        //no tracking
    }
}
