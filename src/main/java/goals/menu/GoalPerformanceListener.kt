/*
 * Extends GoalMenuView with one extra call that passes a daily savings estimate together with a
 * high-precision amount per rep.
 */
package goals.menu

import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.HighPrecisionCents

interface GoalPerformanceListener : GoalMenuView {
    fun showSavingsEstimate(estimatedDailySavings: EstimatedDailySavings,
                            estimatedSavingsPerRep: HighPrecisionCents)
}
