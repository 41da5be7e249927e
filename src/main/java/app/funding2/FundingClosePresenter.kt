/*
 * Implements LoadingView: close finishes the view's activity, and it does nothing after detachView
 * has dropped the view.
 */
package app.funding2

import app.views.dashboard.LoadingView
import app.views.dashboard.MarkerView

class FundingClosePresenter(view: MarkerView) : LoadingView {
    private var view: MarkerView? = view

    override fun close() {
        view?.finishActivity()
    }

    override fun detachView() {
        view = null
    }
}
