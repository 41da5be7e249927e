/*
 * Goal sharing callbacks: share a savings goal, report an error, or show a link message or a code.
 */
package app.goals.views

import app.awaits.BaseView
import com.torrevik.data.models.GoalId

interface GoalShareView : BaseView {
  fun showShare(goalId: GoalId.SavingsGoalId)
  fun showShareError()
  fun showShareLink(firstName: String, message: String)
  fun showShareCode(code: String)
}
