/*
 * Goal invite screen callbacks: open a savings goal, show invite details, or report an invite
 * error.
 */
package app.goals.views

import app.awaits.BaseView
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalInviteInfo

interface GoalInviteView : BaseView {
  fun showGoal(goalId: GoalId.SavingsGoalId)
  fun showInvite(invite: GoalInviteInfo)
  fun showInviteError()
}
