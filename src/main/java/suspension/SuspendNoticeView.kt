/*
 * Notice screen's view: shows the notice, opens the survey, or finishes with a result.
 */
package suspension

import app.awaits.BaseView
import com.torrevik.data.models.suspend.SuspendMembershipNotice

interface SuspendNoticeView : BaseView {
    fun showNotice(data: SuspendMembershipNotice)
    fun openSurvey()
    fun finishWithResult()
}
