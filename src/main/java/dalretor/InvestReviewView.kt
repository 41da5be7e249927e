package dalretor

import app.awaits.BasePresenter

/**
 * Review view with loading and done states.
 */
interface InvestReviewView : BasePresenter {
    fun showReviewLoading()
    fun showReviewDone()
}
