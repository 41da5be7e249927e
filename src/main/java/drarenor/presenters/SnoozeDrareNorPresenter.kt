/*
 * Loads the recurring funding from disk once and shows its amount as a checked, enabled field.
 * showProgress then saves a copy with state OFF and clears the view's input after both the save
 * and the wait dialog emit. detachView clears the subscriptions and the view, after which nothing
 * reaches a screen.
 */
package drarenor.presenters

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.drarenor.DrareNorUseCases
import app.views.common.CentsView
import app.views.common.SpinnerView
import com.torrevik.data.models.DrareNor
import io.reactivex.disposables.CompositeDisposable

/**
 * Offers to pause the recurring deposit once its funding account is snoozed: shows the next
 * deposit's amount and, on confirm, turns the recurring funding off and closes the screen.
 */
class SnoozeDrareNorPresenter(
    view: CentsView,
    private val drareNorRepository: DrareNorUseCases
) : SpinnerView {
    private var view: CentsView? = view
    private var drareNor: DrareNor? = null
    private val subscriptions = CompositeDisposable()

    /**
     * filterPresentFlowable drops empty reads and take(1) stops at the first present value, so
     * later disk changes do not refresh the screen.
     */
    init {
        subscriptions.add(drareNorRepository.recurringFundings().observeDisk()
            .filterPresentFlowable<DrareNor>()
            .take(1L)
            .observeOn(view.mainThreadScheduler)
            .subscribe { showDrareNor(it) })
    }

    private fun showDrareNor(drareNor: DrareNor) {
        this.drareNor = drareNor
        view?.showAmount(drareNor.amount)
        view?.setChecked(true)
        view?.setEnabled(true)
    }

    /**
     * Returns early until a funding has been shown, or after detach. The success callback reads
     * this.view again, so a detach during the save leaves it with no target.
     */
    override fun showProgress() {
        val drareNor = drareNor ?: return
        val view = view ?: return
        subscriptions.add(drareNorRepository.drareNorSaver(drareNor.copy(state = DrareNor.State.OFF))
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { saved, _ -> saved }
            .onErrorResumeNext { t: Throwable -> view.getErrorDialog(t) }
            .subscribe { this.view?.clearInput() })
    }

    /**
     * clear keeps the CompositeDisposable usable, unlike dispose.
     */
    override fun detachView() {
        subscriptions.clear()
        view = null
    }
}
