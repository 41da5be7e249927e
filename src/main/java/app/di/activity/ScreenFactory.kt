/*
 * Holds one activity and its saved state bundle, and builds activity-bound helpers from them.
 * Callers then supply only the extra collaborators each helper needs.
 */
package app.di.activity

import activitybase.BaseActivity
import android.os.Bundle
import app.analytics2.AnalyticsTracker
import app.navigation.AppNavigator
import app.referral5.ReferralNavigator
import app.referral5.ReferralRouter
import app.setup.GoogleAccountConnector
import app.setup.LoginService
import androidmodules.BackendConfig

@Suppress("TooManyFunctions")
class ScreenFactory constructor(
    private val activity: BaseActivity,
    private val savedInstanceState: Bundle?
) {

    fun getActivity(): BaseActivity = activity

    /**
     * Builds a GoogleAccountConnector exposed as LoginService. It gets the held activity and the
     * saved bundle, which may be null.
     */
    fun createTrackingPresenter(
        tracking: AnalyticsTracker,
        config: BackendConfig
    ): LoginService {
        return GoogleAccountConnector(activity, tracking, config, savedInstanceState)
    }

    /**
     * Uses the activity argument rather than the held one, so the router can be bound to a
     * different activity than this factory's.
     */
    fun createZendeskNavigator(activity: BaseActivity, zendesk: AppNavigator): ReferralRouter {
        return ReferralNavigator(activity, zendesk)
    }


}
