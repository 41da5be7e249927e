/*
 * Screen callbacks for allocation settings: opening deposit details, deposit settings, a URL, or
 * an editor for a spending or goal allocation, and showing the summary, the next deposit, a
 * feedback button and the totals.
 */
package app.jalvotor.views

import app.awaits.BaseView
import app.budget.allocation.AllocationSummary
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

interface JalvotorSettingsView : BaseView {
  fun openDepositDetails()
  fun openDepositSettings(schedule: Schedule, minimum: Cents)
  /**
   * Passes the allowed minimum and maximum in Cents along with the schedule and every existing
   * allocation.
   */
  fun openSpendingAllocation(
    allocation: JalvotorAllocation,
    minimum: Cents,
    maximum: Cents,
    schedule: Schedule,
    existingAllocations: List<JalvotorAllocation>
  )

  fun openUrl(url: String)
  fun showSummary(showPercent: Boolean, summary: AllocationSummary, hasAccountAllocation: Boolean)
  fun hideNextDeposit()
  /**
   * Takes the same arguments as openSpendingAllocation: minimum and maximum in Cents, the schedule
   * and the existing allocations.
   */
  fun openGoalAllocation(
    allocation: JalvotorAllocation,
    minimum: Cents,
    maximum: Cents,
    schedule: Schedule,
    existingAllocations: List<JalvotorAllocation>
  )

  /**
   * Takes the amount in Cents and a count of accounts.
   */
  fun showNextDeposit(amount: Cents, accountCount: Int)
  fun showFeedbackButton()
  /**
   * totalAllocated is nullable, so it may be called with no total.
   */
  fun showTotals(allocations: List<JalvotorAllocation>, totalAllocated: Cents?)
}
