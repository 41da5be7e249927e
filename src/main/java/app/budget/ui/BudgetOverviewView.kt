/*
 * Declares the callbacks a budget overview screen receives: empty, refreshing or full overview
 * states, the allocation split, the remaining and spent amounts, progress counts, and navigation
 * to budget details or the sweet spot carousel.
 */
package app.budget.ui

import com.torrevik.data.models.Cents
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.viewmodels.budget.BudgetOverviewData

/**
 * Inherits every JalvotorView callback; spent amounts come as Cents, saved and remaining as
 * HighPrecisionCents.
 */
interface BudgetOverviewView : JalvotorView {
    fun openSweetSpotCarousel()

    fun showNoBudget()

    fun showBudgetRefresh()

    /**
     * budgetRemaining is nullable, so implementers must also render an overview without
     * BudgetOverviewData.
     */
    fun showBudgetOverview(
            budgetAmount: HighPrecisionCents,
            budgetDays: Int,
            budgetIncome: Schedule,
            budgetSpent: Cents,
            budgetRemaining: BudgetOverviewData?)

    fun hideBudgetOverview()

    /**
     * Takes a list of period ids, so one details screen can cover several periods.
     */
    fun openBudgetDetails(periodIds: List<String>)

    fun showAllocationSplit(
            allocation: JalvotorAllocation.PercentAndAmount, saved: HighPrecisionCents, spent: Cents)

    fun showRemainingAmount(remainingAmount: HighPrecisionCents)

    fun showProgressCount(budgets: Int, budgetSubDays: Int)

    fun showSpentAmount(remainingAmount: HighPrecisionCents)
}
