/*
 * Takes a group together with its external account map, stores both in presenter state while
 * keeping the existing sharable goals and funding account, then passes the map to the view if one
 * is attached.
 */
package details.presenter

import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroup
import usergroup.ExternalAccountData

class ExternalAccountsObserver(
    private val presenter: DetailsPresenter
) : (Pair<UserGroup, Map<Id.AccountId, ExternalAccountData>>) -> Unit {
    override operator fun invoke(groupWithAccounts: Pair<UserGroup, Map<Id.AccountId, ExternalAccountData>>) {
        presenter.run {
            groupWithAccounts.let { (group, externalAccounts) ->
                state.let {
                    // The external account data in state is replaced as a whole by the new map,
                    // not merged with it.
                    updateState(
                        group,
                        it.sharableGoals,
                        it.fundingAccount,
                        externalAccounts
                    )
                }
                view?.run {
                    showAccounts(
                        externalAccounts
                    )
                }
            }
        }
    }
}
