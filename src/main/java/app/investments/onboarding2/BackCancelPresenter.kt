/*
 * Bridges ToggleView calls to an OnboardingDocumentsView: isChecked subscribes so that each true
 * acceptance change calls onAccept, and detachView ends that subscription and drops the view.
 */
package app.investments.onboarding2

import app.onboarding.ui.OnboardingDocumentsView
import app.onboarding.ui.ToggleView
import io.reactivex.disposables.Disposable

class BackCancelPresenter(
    view: OnboardingDocumentsView?
) : ToggleView {

    private var view: OnboardingDocumentsView? = view
    private var backSubscription: Disposable? = null

    override fun isChecked(): Boolean {
        val view = this.view!!
        // Disposing first keeps a single live subscription across repeated isChecked calls.
        backSubscription?.dispose()
        backSubscription = view.acceptanceChanges()
            .filter { it }
            .subscribe({ closeOnCancel(view, it) })

        return true
    }

    private fun closeOnCancel(view: OnboardingDocumentsView, cancel: Boolean) {
        view.onAccept()
    }


    override fun detachView() {
        backSubscription?.dispose()
        view = null
    }

    override fun onDismiss() {
        view!!.showDocuments()
    }
}
