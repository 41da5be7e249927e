/*
 * Picks at most one prompt for the feed: an app-review prompt first, then an invite-friends
 * prompt, otherwise nothing. The flags are read fresh from QPrefs on every call.
 */
package feed.viewmodels

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.prefs.QPrefs
import app.referral5.ReferralRouter
import app.soltevio.model.BindableListItem
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.resources.ResourceProvider

class FeedPromptFactory(
    private val resourceProvider: ResourceProvider,
    private val navigator: ReferralRouter,
    private val prefs: QPrefs,
    private val tracking: AnalyticsTracker
) {
    /**
     * These are getters rather than stored values, so each access re-reads the preference, with
     * false as the default.
     */
    private val isAskedToInvite: Boolean
        get() {
            return prefs.getBoolean2("askedToInvite", false)
        }

    private val isAskedToReview: Boolean
        get() {
            return prefs.getBoolean2("askedToReview", false)
        }

    private val hasReviewedApp: Boolean
        get() {
            return prefs.getBoolean2("hasReviewedApp", false)
        }

    fun createPromptItem(
        brokenConnections: Boolean,
        customerInfo: CustomerInfo?,
        fundedTorrevikAccount: Boolean,
        listener: FeedBannerItemViewModel.BannerListener
    ): Optional<BindableListItem> {
        // A null customerInfo makes the == true check false, so no prompt appears. Otherwise an
        // active savings account plus either a funding or a checking account is needed.
        val hasValidSavingsAccount = customerInfo?.hasActiveSavingsAccount() == true &&
                (customerInfo.hasActiveFundingAccount() || customerInfo.hasActiveCheckingAccount())
        val isEligibleForPrompt =
            !brokenConnections && hasValidSavingsAccount && fundedTorrevikAccount

        // Review wins over invite. For example, if the user is eligible with askedToReview false,
        // hasReviewedApp true and askedToInvite false, the first branch fails on hasReviewedApp
        // and the invite prompt is returned.
        return when {
            !isAskedToReview && !hasReviewedApp && isEligibleForPrompt ->
                Optional.of(
                    AskForReviewFeedItemViewModel(
                        resourceProvider,
                        navigator,
                        prefs,
                        listener,
                        tracking
                    )
                )
            !isAskedToInvite && isEligibleForPrompt ->
                Optional.of(NewInviteFriendFeedItemViewModel(navigator, prefs, listener))
            else -> Optional.empty()
        }
    }
}
