/*
 * Goal list callbacks for a created goal, an error and a sent invite.
 */
package app.goals.views

import app.awaits.BasePresenter

interface GoalsView : BasePresenter {
  fun onGoalCreated()
  fun onError()
  fun onInviteSent()
}
