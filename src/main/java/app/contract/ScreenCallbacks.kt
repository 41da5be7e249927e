package app.contract

import app.awaits.BasePresenter

/**
 * Presenter-side callbacks for retrying or dismissing the current screen.
 */
interface ScreenCallbacks : BasePresenter {

    fun onLearnMoreClicked()

    fun onGetStartedClicked()

}
