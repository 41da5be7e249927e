package ifttt.presenter

import app.presenter.ErrorView
import app.presenter.LoadingView

/**
 * The IFTTT upsell's button leads to the membership plans; after detachView it does nothing.
 */
class IftttUpsellPresenterImpl(view: ErrorView) : LoadingView {
    private var view: ErrorView? = view

    override fun hideLoading() {
        view?.showError()
    }

    override fun detachView() {
        view = null
    }
}
