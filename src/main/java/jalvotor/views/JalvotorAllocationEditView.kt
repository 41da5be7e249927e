/*
 * Declares the screen callbacks for editing an allocation: opening a goal, showing the edit screen
 * with its amounts, schedule and sibling allocations, offering schedule options, listing
 * allocations and reporting a failed save.
 */
package jalvotor.views

import app.awaits.BaseView
import app.budget.allocation.AllocationSummary
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

interface JalvotorAllocationEditView : BaseView {
  fun showGoalDetail(goalId: GoalId)
  fun showEditScreen(
    allocation: JalvotorAllocation,
    amount: Cents,
    paycheckAmount: Cents,
    schedule: Schedule,
    allocations: List<JalvotorAllocation>
  )
  fun showScheduleOptions(
      isOnboarding: Boolean,
      isNewAllocation: Boolean,
      summary: AllocationSummary,
      schedule: Schedule
  )
  fun showAllocations(allocations: List<JalvotorAllocation>)
  fun showSaveError()
}
