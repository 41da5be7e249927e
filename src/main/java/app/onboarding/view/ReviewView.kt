package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Extends BasePresenter; the review is loaded and submitted by two separate calls.
 */
interface ReviewView : BasePresenter {

    /**
     * Called when the customer confirms the review.
     */
    fun submitReview()

    /**
     * Called once to load the personal details and addresses to review.
     */
    fun loadReview()
}
