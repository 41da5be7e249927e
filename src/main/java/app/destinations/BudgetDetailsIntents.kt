/*
 * Builds the intent for the budget details screen, passing the list of budget period ids and which
 * one is selected.
 */
package app.destinations

import android.content.Intent
import java.util.ArrayList

object BudgetDetailsIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.budget.details.views.BudgetDetailsActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        budgetPeriodIds: List<String>,
        selectedPeriodId: String?
    ): Intent {
        return createBaseIntent().apply {
            // The list is copied into a java.util.ArrayList because putStringArrayListExtra
            // accepts only an ArrayList, not any Kotlin List.
            putStringArrayListExtra("com.torrevik.budget.PeriodIds", ArrayList(budgetPeriodIds))
            // A null selectedPeriodId is still written, as a null String extra.
            putExtra("com.torrevik.budget.SelectedPeriodId", selectedPeriodId)
        }
    }
}
