/*
 * Immutable display state for a budget warning: text plus an optional click listener.
 */
package budget.coordinator

import android.view.View
import app.component.Coordinator

data class BudgetWarningCoordinator(
        val text: String = "",
        val onClickListener: View.OnClickListener? = null
): Coordinator
