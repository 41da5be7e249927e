/*
 * Drives a three-step feed banner that asks the user about the app. It starts at START, where the
 * primary click moves to SUPPORT and the secondary click moves to REVIEW. In SUPPORT or REVIEW,
 * either click ends the flow by storing the askedToReview flag and calling the listener's
 * onDismissed. setStep is the one place that changes step, logs the view event and refills the
 * three observable label strings that the layout binds.
 */
package feed.viewmodels

import androidx.databinding.ObservableBoolean
import app.databinding.ObservableString
import app.prefs.QPrefs
import app.analytics2.AnalyticsTracker
import app.referral5.ReferralRouter
import app.resources.ResourceProvider
import com.torrevik.R

/**
 * As a data class, equality and hashing use only the five constructor values, so the current step
 * has no effect on them.
 */
data class AskForReviewFeedItemViewModel(
    private val res: ResourceProvider,
    private val navigator: ReferralRouter,
    private val prefs: QPrefs,
    private val listener: FeedBannerItemViewModel.BannerListener,
    private val tracking: AnalyticsTracker
) : FeedBannerItemViewModel() {
    override val layoutResId: Int = R.layout.viewmodel_feed_item_review_banner
    override val iconResId: Int = R.drawable.ic_feed_review
    override val titleResId: Int = 0
    override val visible = ObservableBoolean()
    override val primaryAction = ObservableString()
    override val secondaryAction = ObservableString()
    override val tertiaryAction = ObservableString()

    /**
     * Both click handlers read this to choose their action. Change it only through setStep, so
     * labels, visibility and view tracking stay in line with it.
     */
    private var step: ReviewStep = ReviewStep.START

    init {
        // This call is needed even though step already starts at START, because it is what fills
        // the labels and sets visible to true.
        setStep(ReviewStep.START)
    }

    override fun onPrimaryClick() {
        when (step) {
            ReviewStep.START -> setStep(ReviewStep.SUPPORT)
            ReviewStep.SUPPORT -> {
                prefs.putBoolean2("askedToReview", true)
                listener.onDismissed()
            }
            ReviewStep.REVIEW -> {
                // Declining the review logs its own event before storing askedToReview; the
                // SUPPORT branch above stores the flag without logging.
                tracking.logFeedReviewDeclined()
                prefs.putBoolean2("askedToReview", true)
                listener.onDismissed()
            }
        }
    }

    override fun onSecondaryClick() {
        when (step) {
            ReviewStep.START -> setStep(ReviewStep.REVIEW)
            ReviewStep.SUPPORT -> {
                prefs.putBoolean2("askedToReview", true)
                // Asking for feedback stores the flag first, then opens help, then dismisses the
                // banner.
                navigator.openHelp()
                listener.onDismissed()
            }
            ReviewStep.REVIEW -> {
                tracking.logFeedReviewAccepted()
                prefs.putBoolean2("askedToReview", true)
                // Accepting the review records hasReviewedApp as well as askedToReview, then
                // leaves the current screen before dismissing the banner.
                prefs.putBoolean2("hasReviewedApp", true)
                navigator.navigateBack()
                listener.onDismissed()
            }
        }
    }

    private fun setStep(step: ReviewStep) {
        this.step = step
        when (step) {
            ReviewStep.START -> {
                visible.set(true)
                secondaryAction.set(res.getString(R.string.enjoying_torrevik))
                primaryAction.set(res.getString(R.string.not_really))
                tertiaryAction.set(res.getString(R.string.yes))
            }
            ReviewStep.SUPPORT -> {
                tracking.logFeedReviewSupportViewed()
                secondaryAction.set(res.getString(R.string.give_us_feedback))
                primaryAction.set(res.getString(R.string.no_thanks))
                tertiaryAction.set(res.getString(R.string.ok_sure))
                // Both later steps set visible to false after writing their labels, and START is
                // the only step that sets it to true.
                visible.set(false)
            }
            ReviewStep.REVIEW -> {
                tracking.logFeedReviewViewed()
                secondaryAction.set(res.getString(R.string.rate_us))
                primaryAction.set(res.getString(R.string.no_thanks))
                tertiaryAction.set(res.getString(R.string.ok_sure))
                visible.set(false)
            }
        }
    }

    enum class ReviewStep {
        START, SUPPORT, REVIEW
    }
}
