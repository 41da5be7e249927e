/*
 * BaseView contract for paycheck setup. The amount and the selected schedule are nullable while
 * unset. The confirmation takes non-null amount, schedule and allocations together with the entry
 * point, and loading state is toggled separately.
 */
package jalvotor.setup

import app.awaits.BaseView
import app.goals4.EntryPoint
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

interface SetupView : BaseView {
    fun showAmount(paycheckAmount: Cents?)

    fun showSchedules(schedules: List<Schedule>)
    fun showSchedule(schedule: Schedule?)

    fun setLoading(isLoading: Boolean)

    fun showConfirmation(
        paycheckAmount: Cents,
        schedule: Schedule,
        allocations: List<JalvotorAllocation>,
        entryPoint: EntryPoint
    )
}
