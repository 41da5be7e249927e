/*
 * Declares what the goals screen must render: savings events with friend goals keyed by GoalId, a
 * summary, loading and refresh indicators, and an empty state.
 */
package app.goals

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.GoalSavingsEvent
import com.torrevik.data.api.bodies.responses.GoalSummaryResponse
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.base.Goal

interface GoalsView : BaseView {
  fun showGoals(savingsGoals: List<GoalSavingsEvent>, friendGoals: Map<GoalId, Goal>)
  fun showSummary(summary: GoalSummaryResponse)
  fun showLoading()
  fun hideLoading()
  fun setRefreshing(refresh: Boolean)
  fun setEmptyState(showEmptyState: Boolean)
}
