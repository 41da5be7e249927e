/*
 * Final step of loadData: with loading true it disables saving, and otherwise it calls
 * showSnackbar2. Both calls are skipped when no view is attached.
 */
package details.presenter

internal class SetLoadingStateAction(
    private val loading: Boolean,
    private val presenter: DetailsPresenter
) : Function0<Unit> {

    override fun invoke() {
        applyLoadingState()
    }

    private fun applyLoadingState() {
        if (loading) {
            presenter.view?.setSaveEnabled(false)
        } else {
            presenter.view?.showSnackbar2()
        }
    }
}
