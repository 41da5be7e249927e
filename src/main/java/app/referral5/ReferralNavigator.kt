package app.referral5

import activitybase.BaseActivity
import com.torrevik.referral.ReferralActivity
import app.navigation.AppNavigator

/**
 * Runs referral navigation through the given activity and the app-wide navigator.
 */
class ReferralNavigator(
    private val qActivity: BaseActivity,
    private val zendesk: AppNavigator
) : ReferralRouter {

    override fun openHelp() {
        zendesk.openHelpCenter(qActivity)
    }

    override fun openFeed(origin: String) {
        // The referral screen is always opened with the "feed" origin, whatever the caller passes
        qActivity.startActivity(ReferralActivity.createIntent(qActivity, "feed"))
    }

    override fun navigateBack() {
        qActivity.openPlayStore()
    }
}
