package suspension

import app.awaits.BasePresenter

/**
 * The suspension confirmation: onStart when the user changes their mind, loadMembership to
 * suspend.
 */
interface SuspendSurveyPresenter : BasePresenter {
    fun onStart()
    fun loadMembership()
}
