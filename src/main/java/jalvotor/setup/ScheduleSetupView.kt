/*
 * BasePresenter contract for a setup step. It shows a possibly absent paycheck amount and
 * schedule, and advances on continue.
 */
package jalvotor.setup

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule

interface ScheduleSetupView : BasePresenter {
    fun showAmount(paycheckAmount: Cents?)
    fun onContinue()

    fun showSchedule(schedule: Schedule?)
}
