/*
 * Renders a share image for the goal in a fetched pair and shares it with the paired referral
 * link.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class ShareGoalSubscriber(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (Pair<SavingsGoal, String?>) -> Unit {

    override fun invoke(pair: Pair<SavingsGoal, String?>) {
        onGoalAndLinkLoaded(pair)
    }

    private fun onGoalAndLinkLoaded(pair: Pair<SavingsGoal, String?>) {
        val goal = pair.first
        val referralLink = pair.second
        // Disposes the earlier render first.
        presenter.subscription?.dispose()
        presenter.subscription = presenter.socialImageShareCreator.renderTextImage(
            goal.goalImage!!.url!!, goal.name
        ).subscribe { uri ->
            if (referralLink != null) {
                presenter.view?.shareImageWithReferral(uri, referralLink)
            }
        }
    }
}
