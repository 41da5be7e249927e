package app.budget.ui

import app.awaits.BaseView
import app.budget.allocation.AllocationSummary
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

/**
 * Jalvotor callbacks: a titled message, an empty state, a full plan with its flags, summary and
 * schedule, or one allocation.
 */
interface JalvotorView : BaseView {
    fun showJalvotorMessage(title: String?, subtitle: String, message: String)

    fun showJalvotorEmpty()

    fun showJalvotorPlan(
            amount: Cents,
            months: Int,
            goal: Cents,
            isPaused: Boolean,
            isActive: Boolean,
            summary: AllocationSummary,
            schedule: Schedule)

    fun showJalvotorAllocation(allocation: JalvotorAllocation)
}
