/*
 * A no-argument callback that calls the presenter's predictions, comments-loaded, Jalvotor and
 * savers methods in that fixed order.
 */
package goals.details.presenter

internal class UpdateShareSettingsRefresher(
    private val presenter: SavingsGoalDetailsPresenterV2
) : () -> Unit {

    override fun invoke() {
        refreshAfterShareUpdate()
    }

    private fun refreshAfterShareUpdate() {
        presenter.loadPredictionsApi()
        presenter.onCommentsLoaded()
        presenter.loadJalvotorApi()
        presenter.loadSaversApi()
    }
}
