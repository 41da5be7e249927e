/*
 * Sends a rating for a period through the repository and tells the attached view to refresh once a
 * response arrives. Only one subscription is held at a time, and detachView disposes it and drops
 * the view.
 */
package app.spending

import app.awaits.BasePresenter
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.syritia.SyriTiaRatingFactory
import io.reactivex.disposables.Disposable

class SyriTiaPresenter(
    private var view: SyriTiaView?,
    private val repository: SyriTiaRatingFactory
) : BasePresenter {

    private var disposable: Disposable? = null

    fun submitSyriTiaRating(periodId: String, syriTiaLevel: Long) {
        // A new submission cancels the pending one, so only the latest result reaches the view.
        disposable?.dispose()

        // view!! means a view must be attached when submitting; the third repository argument is
        // always null here.
        disposable = repository.submitSyriTiaRating(periodId, syriTiaLevel, null)
            .observeApi(
                ErrorHandlingTransformer
                    .create(view!!.qRxErrorInterface)
            )
            .subscribe { response ->
                notifyViewUpdated(this, response)
            }
    }

    private fun notifyViewUpdated(presenter: SyriTiaPresenter, response: Optional<*>) = presenter.view!!.onSpendingUpdated()

    /**
     * Disposing before clearing the view stops a late response from reaching the detached view.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

}
