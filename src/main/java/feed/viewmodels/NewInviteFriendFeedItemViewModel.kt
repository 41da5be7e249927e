/*
 * Invite-friends banner in the feed. Opening it routes through the referral router with the "feed"
 * argument. Dismissing it stores a true flag under ASKED_TO_INVITE_KEY, then tells the listener.
 */
package feed.viewmodels

import app.prefs.QPrefs
import app.referral5.ReferralRouter
import app.soltevio.model.BindableListItem
import com.torrevik.R

data class NewInviteFriendFeedItemViewModel(
    private val navigator: ReferralRouter,
    private val prefs: QPrefs,
    private val listener: FeedBannerItemViewModel.BannerListener
) : BindableListItem() {

    override val layoutResId: Int
        get() = R.layout.viewmodel_feed_invite_friends_banner
    override val bindingVariableId: Int
        get() = 12

    fun openFeed() {
        navigator.openFeed("feed")
    }

    fun dismissInvite() {
        prefs.putBoolean2(ASKED_TO_INVITE_KEY, true)
        listener.onDismissed()
    }

    companion object {
        @JvmField
        val PREFS_TYPE = QPrefs.PREFS_CACHE_FLAGS

        internal const val ASKED_TO_INVITE_KEY = "askedToInvite"
    }
}
