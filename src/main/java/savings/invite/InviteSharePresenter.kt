/*
 * Implements the GoalDetailsView callbacks by forwarding each one to a GoalShareView. It passes
 * along the goal and invite link that were supplied at construction. The view is held weakly in
 * the sense of being nullable: once detachView clears it, every callback does nothing.
 */
package savings.invite

import app.goals.views.GoalDetailsView
import app.goals.views.GoalShareView
import com.torrevik.data.models.SavingsGoal

class InviteSharePresenter(view: GoalShareView,
                           private val savingsGoal: SavingsGoal,
                           private val inviteSaverLink: String): GoalDetailsView {

    /**
     * It is nullable so detachView can release it, and each callback reaches it through ?. so a
     * detached presenter ignores calls.
     */
    private var view: GoalShareView? = null
    init {
        this.view = view
    }
    override fun showEditor() {
        view?.showShareLink(savingsGoal.name, inviteSaverLink)
    }

    override fun hideEditor() {
        view?.showShare(savingsGoal.id)
    }

    override fun showLoading() {
        view?.showShareError()
    }

    override fun showGoalDeleted() {
        view?.showShareCode(inviteSaverLink)
    }

    override fun detachView() {
        this.view = null
    }
}
