package suspension

import app.awaits.BasePresenter

/**
 * The suspension survey: onStart when the user changes their mind, onResume to go on to the
 * confirmation.
 */
interface FeedbackPresenter : BasePresenter {
    fun onStart()
    fun onResume()
    fun hasFeedbackOrReasons(feedback: String?, reasons: Set<Long>): Boolean
}
