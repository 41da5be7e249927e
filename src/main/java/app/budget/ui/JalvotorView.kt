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
    fun showJalvotorMessage(bankImageUrl: String?, allocationImageUrl: String, allocationName: String)

    fun showJalvotorEmpty()

    fun showJalvotorPlan(
            amount: Cents,
            percent: Int,
            paycheckAmount: Cents,
            showPercentage: Boolean,
            hasSpendingAllocations: Boolean,
            summary: AllocationSummary,
            schedule: Schedule)

    fun showJalvotorAllocation(allocation: JalvotorAllocation)
}
