/*
 * Presenter contract for a user group screen. It covers invite-link sharing, accepting or
 * declining an invitation, leaving, removing a member, photo upload, and refreshing. It also holds
 * sharing toggles for the funding and spending accounts, for other accounts and for goals.
 */
package usergroup

import android.net.Uri

import app.awaits.BasePresenter

import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

import java.io.File

interface UserGroupScreen : BasePresenter {
    fun shareInviteLink()

    fun showLoadingMessage()

    fun showEmptyState()

    fun showContent()

    fun showAddPhotoHint()

    fun leaveGroup()

    fun showSharableGoalCount()

    fun hideKeyboard()

    fun approvePendingInvitation()

    fun declinePendingInvitation()

    /**
     * Shares or stops sharing the transactions of the funding account; setSpendingBalanceShared
     * does the same for the spending account's balance.
     */
    fun setFundingTransactionsShared(shared: Boolean)

    fun setSpendingBalanceShared(shared: Boolean)

    fun showSavedMessage()

    fun setSpendingDepositAllowed(allowed: Boolean)

    fun setSpendingTransactionsShared(shared: Boolean)

    fun setFundingBalanceShared(shared: Boolean)

    /**
     * Per-account toggles take an AccountId, while the funding and spending setters name their
     * account in the method itself.
     */
    fun setAccountTransactionsShared(
        accountId: Id.AccountId,
        shared: Boolean
    )

    fun setAccountBalanceShared(
        accountId: Id.AccountId,
        shared: Boolean
    )

    /**
     * Goals are shared one at a time by GoalId, with shared=false withdrawing a goal.
     */
    fun setGoalShared(
        goalId: GoalId,
        shared: Boolean
    )

    fun showConfirmation()

    fun removeMember()

    fun showWarning()

    fun uploadPhoto(file: File)

    fun showImage(uri: Uri)

    fun shareAccountBalance(account: Account)

    fun onRefresh()
}
