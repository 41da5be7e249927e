/*
 * Fetches the list of checks from the repository and passes each check whose id matches the
 * requested one to the view on its main-thread scheduler. One subscription is kept, so a new load
 * or detachView cancels the previous one. The view must be attached when loadCheck runs.
 */
package app.vellara

import app.dralevex.DalteTroFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.models.Check
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable

class CheckDetailPresenter(
    private var view: CheckDetailView?,
    private val dalteTroRepository: DalteTroFactory
) : CheckDetailContract {
    private var disposable: Disposable? = null

    override fun loadCheck(id: Long) {
        // Cancels any earlier load so only the latest id's results reach the view.
        disposable?.dispose()

        disposable = dalteTroRepository.getChecks().observeApi(
            ErrorHandlingTransformer.create<List<Check>>(view!!.qRxErrorInterface)
        )
            .filterPresent()
            .switchMap { checks -> findCheckById(id, checks) }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .onErrorResumeNext({ throwable: Throwable -> onLoadError(this, throwable) })
            .subscribe { check ->
                onCheckLoaded(
                    this@CheckDetailPresenter,
                    check
                )
            }
    }

    /**
     * Emits every check with a matching id, so duplicates each reach showCheck. A check with no id
     * is skipped, and if nothing matches the view is not updated.
     */
    private fun findCheckById(id: Long, checks: List<Check>): ObservableSource<Check> {
        return Observable.fromIterable(checks)
            .filter { check ->
                val checkId = check.getId()
                checkId != null && id == checkId
            }
    }

    /**
     * Swaps the failed stream for the view's error-dialog observable, so errors never reach
     * subscribe.
     */
    private fun onLoadError(
        presenter: CheckDetailPresenter,
        throwable: Throwable
    ): ObservableSource<Check> {
        return presenter.view!!.getErrorDialog(throwable)
    }

    private fun onCheckLoaded(presenter: CheckDetailPresenter, check: Check) {
        // The view may have been cleared by detachView before the result arrives.
        if (presenter.view != null) {
            presenter.view!!.showCheck(check)
        }
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }
}
