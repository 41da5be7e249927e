/*
 * Builds a list row summarizing the weekly budget from a BudgetOverviewData. All display values
 * are computed once when the item is constructed, so a later change in the data needs a new item.
 * Detail clicks go to the supplied callback. Equality and hash depend only on overviewData, so
 * items built from equal data count as the same row even when their context or callback differ.
 */
package app.budget.overview

import android.content.Context
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.viewmodels.budget.BudgetOverviewData
import app.common.rxutils.formatDollarsOption

class BudgetOverviewItem(
    context: Context,
    private val overviewData: BudgetOverviewData,
    private val onDetailsClickCallback: (() -> Unit)
) : BindableListItem() {

    override fun layoutResId() = R.layout.viewmodel_budget_overview
    override fun bindingVariableId() = 11

    /**
     * Remaining budget, floored at zero. For example, a budget of 5000 with 6200 spent gives
     * -1200, which is shown as zero.
     */
    val spentText = context.getBudgetOverViewSpentTargetText(overviewData)
    /**
     * Converts the Cents values to Int for the bound layout.
     */
    val budgetAmount = overviewData.weeklyBudget.value().toInt()
    val spentAmount = overviewData.spentThisWeek.value().toInt()
    val periodLabel = overviewData.remainingDays
    val targetProgressText = context.getString(
        R.string.budget_overview_target_progress,
        formatDollarsOption(overviewData.spentThisWeek, false),
        formatDollarsOption(overviewData.weeklyBudget, false)
    )

    fun onDetailsClick() {
        onDetailsClickCallback.invoke()
    }

    /**
     * Only overviewData is compared. The callback and the derived strings are left out, which
     * matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BudgetOverviewItem
        return overviewData == other.overviewData
    }

    override fun hashCode() = overviewData.hashCode()
}

/**
 * Subtracts the amount spent from the weekly budget and clamps the result at 0L before formatting,
 * so an overspent week never shows a negative "spent" amount.
 */
private fun Context.getBudgetOverViewSpentTargetText(overviewData: BudgetOverviewData): String =
    getString(
        R.string.budget_overview_spent,
        formatDollarsOption(
            Cents(
                overviewData.weeklyBudget.subtract(overviewData.spentThisWeek).value()
                    .coerceAtLeast(0L)
            ),
            false
        )
    )
