/*
 * Takes a goal with an optional referral link, renders the goal's image and name into a share
 * image, and hands that image and the link to the view. The presenter holds one render
 * subscription at a time: the previous one is disposed before the new one is stored.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class ShareGoalReferralConsumer(private val presenter: InvestGoalDetailsPresenterV2) :
    Function1<Pair<InvestmentGoal, String?>, Unit> {
    override operator fun invoke(goalAndLink: Pair<InvestmentGoal, String?>) {
        acceptGoalAndLink(goalAndLink)
    }

    private fun acceptGoalAndLink(pair: Pair<InvestmentGoal, String?>) {
        val (goal, referralLink) = pair
        presenter.jalvotorDisposable?.dispose()
        // Throws if the goal has no image or the image has no url.
        presenter.jalvotorDisposable = presenter.socialImageShareCreator.renderTextImage(
            goal.goalImage!!.url!!,
            goal.name
        ).subscribe {
            showShareImage(referralLink, it)
        }
    }

    private fun showShareImage(referralLink: String?, imageUri: String) {
        // Without a referral link the rendered image is dropped and nothing is shared.
        referralLink?.let {
            // Skipped when no view is attached.
            presenter.view?.shareImageWithReferral(
                imageUri,
                it
            )
        }
    }
}
