/*
 * Builds the explicit intent that opens the budget coach-marks screen, adding one
 * BudgetOverviewData extra on top of the base intent from ActivityDestination.
 */
package app.destinations

import android.content.Intent
import com.torrevik.viewmodels.budget.BudgetOverviewData

object BudgetCoachMarksIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.budget.bottomsheet.BudgetCoachMarksActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        budgetOverviewData: BudgetOverviewData
    ): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.BudgetOverviewData", budgetOverviewData)
        }
    }
}
