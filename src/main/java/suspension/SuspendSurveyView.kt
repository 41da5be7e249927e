/*
 * View side of the suspension confirmation: shows its copy with a list of reason strings, asks
 * through a dialog, hides or shows its footer, and finishes or opens membership.
 */
package suspension

import app.awaits.BaseView
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import io.reactivex.Observable

interface SuspendSurveyView : BaseView {
    fun showConfirmCopy(suspendMembershipConfirmCopy: SuspendMembershipConfirmCopy, listOfReasons: List<String>)
    /**
     * Emits once the suspension dialog is answered.
     */
    fun showSuspendDialog(): Observable<Boolean>
    fun hideFooter()
    fun showFooter()
    fun finishWithResult()
    fun openMembership()
}
