/*
 * Screen side of the suspension survey: shows it, opens confirmation, or finishes.
 */
package suspension

import app.awaits.BaseView
import com.torrevik.data.models.suspend.SuspendMembershipSurvey

interface FeedbackView : BaseView {
    fun showSurvey(data: SuspendMembershipSurvey)
    fun openConfirmation()
    fun finishWithResult()
}
