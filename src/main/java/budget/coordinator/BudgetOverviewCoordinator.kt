/*
 * Immutable display state for a budget overview: amount texts, status, progress bar values and an
 * optional click listener.
 */
package budget.coordinator

import android.view.View
import app.component.Coordinator

data class BudgetOverviewCoordinator(
        val availableText: String = "",
        val targetText: String = "",
        val statusText: String = "",
        val progressBarProgress: Int = 0,
        val progressBarMax: Int = 0,
        val onClickListener: View.OnClickListener? = null
): Coordinator
