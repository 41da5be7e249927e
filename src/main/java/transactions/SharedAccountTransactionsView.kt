/*
 * Declares what the shared account transaction screen must offer: a header from the account and
 * its member, transaction results, refresh and loading indicators, a loading footer, the comment
 * menu option, scroll locking, and navigation to a transfer or to the account's comments.
 */
package transactions

import app.awaits.BaseView
import app.transactions3.TransactionListResult
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import comments.menu.CommentMenuOptions

/**
 * A shared account's transaction list as SharedAccountTransactionsPresenter drives it.
 */
interface SharedAccountTransactionsView : BaseView {
    fun setHeader(userGroupAccount: UserGroupAccount, userGroupMember: UserGroupMember)

    fun showTransactions(transactions: TransactionListResult)

    fun setRefreshing(refreshing: Boolean)

    fun setLoading(loading: Boolean)

    fun clearTransactions()

    fun showLoadingFooter()

    fun onMenuOptionChanged(menuOption: CommentMenuOptions)

    fun setScrollable(scrollable: Boolean)

    /**
     * Both ids are nullable, so a transfer can be opened with either side unset.
     */
    fun openTransfer(sourceId: Id?, targetId: Id?)

    fun openComments(userGroupAccount: UserGroupAccount, userGroupMember: UserGroupMember)

    fun retry()
}
