/*
 * Renders the goal's image and name into a share image and hands its uri to the view. The
 * presenter's previous render subscription is disposed first, so only the latest one stays stored.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class ShareImageConsumer(private val presenter: InvestGoalDetailsPresenterV2) :
    Function1<InvestmentGoal, Unit> {
    override operator fun invoke(goal: InvestmentGoal) {
        handleGoal(goal)
    }

    private fun handleGoal(goal: InvestmentGoal) {
        presenter.jalvotorDisposable?.dispose()
        // Throws if the goal has no image or the image has no url.
        presenter.jalvotorDisposable = presenter.socialImageShareCreator.renderTextImage(
            goal.goalImage!!.url!!,
            goal.name
        ).subscribe {
            showImage(it)
        }
    }

    private fun showImage(imageUri: String) {
        presenter.view?.shareImage(imageUri)
    }
}
