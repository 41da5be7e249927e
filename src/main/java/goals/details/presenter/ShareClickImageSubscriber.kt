/*
 * Renders a share image from a loaded goal's image URL and name, then hands the resulting uri to
 * the view.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class ShareClickImageSubscriber(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (SavingsGoal) -> Unit {

    override fun invoke(goal: SavingsGoal) {
        onGoalLoaded(goal)
    }

    private fun onGoalLoaded(goal: SavingsGoal) {
        // Disposes any earlier render held in the shared presenter field before replacing it.
        presenter.subscription?.dispose()
        presenter.subscription = presenter.socialImageShareCreator.renderTextImage(
            goal.goalImage!!.url!!, goal.name
        ).subscribe { uri ->
            presenter.view?.shareImage(uri)
        }
    }
}
