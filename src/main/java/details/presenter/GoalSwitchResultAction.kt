/*
 * Applies a refreshed group and goal list. Both replace their state entries, while the funding
 * account and external accounts carry over from current state, and the view is then redrawn with
 * the new pair.
 */
package details.presenter

import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.base.Goal
import usergroup.ViewData

internal class GoalSwitchResultAction(
    private val presenter: DetailsPresenter
) : Function1<Pair<UserGroup, List<Goal>>, Unit> {

    override fun invoke(result: Pair<UserGroup, List<Goal>>) {
        applyGroupAndGoals(result)
    }

    private fun applyGroupAndGoals(result: Pair<UserGroup, List<Goal>>) {
        val (userGroup, sharableGoals) = result
        val state = presenter.state

        presenter.updateState(userGroup, sharableGoals, state.fundingAccount, state.externalAccountData)
        presenter.view?.showData(ViewData(userGroup, sharableGoals, false))
    }
}
