package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Extends BasePresenter; loading is shown and hidden by two separate calls.
 */
interface ReviewView : BasePresenter {

    /**
     * Called to show a loading indicator.
     */
    fun showLoading()

    /**
     * Called to hide a loading indicator.
     */
    fun hideLoading()
}
