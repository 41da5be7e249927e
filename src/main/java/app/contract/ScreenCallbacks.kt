package app.contract

import app.awaits.BasePresenter

/**
 * Presenter-side callbacks for the learn-more and get-started buttons.
 */
interface ScreenCallbacks : BasePresenter {

    fun onLearnMoreClicked()

    fun onGetStartedClicked()

}
