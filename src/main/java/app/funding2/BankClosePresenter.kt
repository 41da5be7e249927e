/*
 * Implements ErrorView: close finishes the view's activity, and it does nothing after detachView
 * has dropped the view.
 */
package app.funding2

import app.views.dashboard.EmptyView
import app.views.dashboard.ErrorView

class BankClosePresenter(view: EmptyView) : ErrorView {
    private var view: EmptyView? = view

    override fun close() {
        view?.finishActivity()
    }

    override fun detachView() {
        view = null
    }
}
