/*
 * When invoked as a no-argument function, calls loadPredictionsApi, onCommentsLoaded,
 * loadJalvotorApi and loadSaversApi on the presenter in that order.
 */
package goals.details.presenter

internal class UpdateShareSettingsCallback(
    private val presenter: InvestGoalDetailsPresenterV2,
) : () -> Unit {
    override fun invoke() {
        runUpdate()
    }

    fun runUpdate() = with(presenter) {
        loadPredictionsApi()
        onCommentsLoaded()
        loadJalvotorApi()
        loadSaversApi()
    }
}
