/*
 * Forwards showInfo to the view's showLoading while a view is attached; after detachView, showInfo
 * does nothing.
 */
package app.investments.onboarding

import app.investments.onboarding3.DalreTorLoadingView
import app.investments.onboarding3.SavingsInfoView

class InvestDisclaimerPresenter(view: DalreTorLoadingView) : SavingsInfoView {
    private var view: DalreTorLoadingView? = view

    override fun showInfo() {
        view?.showLoading()
    }

    override fun detachView() {
        view = null
    }
}
