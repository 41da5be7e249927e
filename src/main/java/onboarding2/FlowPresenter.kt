/*
 * Maps ScreenView callbacks onto actions of a ScreenPresenter. It holds that presenter in a
 * nullable field, which detachView clears along with disposing any held Disposable. Every call
 * goes through the nullable reference, so calls made after detaching do nothing. Closing the flow
 * shows a dialog when the entry point is ONBOARDING and finishes the activity otherwise.
 */
package onboarding2

import app.common.rxutils.ifFalse
import app.goals4.EntryPoint
import app.views.ScreenPresenter
import app.views.ScreenView

import io.reactivex.disposables.Disposable

class FlowPresenter(
    view: ScreenPresenter,
    private val contextOrigin: EntryPoint
) : ScreenView {
    private var view: ScreenPresenter? = view
    private var disposable: Disposable? = null

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        this.view = null
    }

    override fun showProgress() {
        view?.navigateBack()
    }

    override fun showEmpty() {
        closeFlow()
    }

    override fun hideProgress() {
        view?.refresh()
    }

    override fun showContent() {
        view?.let {
            it.isAvailable().ifFalse { closeFlow() }
        }
    }

    private fun closeFlow() =
        if (contextOrigin == EntryPoint.ONBOARDING) {
            view?.showDialog()
        } else {
            view?.finishActivity()
        }
}
