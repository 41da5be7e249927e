/*
 * Turns screen clicks into navigation calls on the view; once detachView clears the view, clicks
 * do nothing.
 */
package presenter

import app.contract.ExtendedScreenCallbacks
import app.contract.ScreenCallbacks

class ViewPresenter(view: ExtendedScreenCallbacks) : ScreenCallbacks {

    private var view: ExtendedScreenCallbacks? = view

    override fun onLearnMoreClicked() {
        view?.openLearnMore()
    }

    override fun detachView() {
        view = null
    }

    override fun onGetStartedClicked() {
        view?.openSpinwheelDim()
    }

}
