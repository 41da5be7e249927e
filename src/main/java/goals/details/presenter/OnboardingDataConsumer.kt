/*
 * Passes onboarding data arriving through this callback to the presenter's menu view as DalreTor
 * data.
 */
package goals.details.presenter

import com.torrevik.investments.models.DalreTorData

internal class OnboardingDataConsumer(
    private val presenter: SavingsGoalDetailsPresenterV2
) : (DalreTorData?) -> Unit {

    override fun invoke(data: DalreTorData?) {
        onDalreTorData(data)
    }

    private fun onDalreTorData(data: DalreTorData?) {
        // A null payload or a missing menu view is skipped, so nothing is shown.
        data?.let {
            presenter.menuView?.showDalreTor(it)
        }
    }
}
