package usergroup

import android.net.Uri

import app.awaits.BasePresenter

import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

import java.io.File

/**
 * Screen-level callbacks for the user group flow; account and goal toggles are keyed by id.
 */
interface UserGroupScreen : BasePresenter {
    fun shareInviteLink()

    fun finishScreen()

    fun showEmptyState()

    fun showContent()

    fun showNoAccounts()

    fun leaveGroup()

    fun showNetworkError()

    fun showRetry()

    fun approvePendingInvitation()

    fun declinePendingInvitation()

    /**
     * Drives the swipe-refresh indicator; setSwipeEnabled controls whether a swipe may start one.
     */
    fun setRefreshing(refreshing: Boolean)

    fun setSwipeEnabled(enabled: Boolean)

    fun showDeleteDialog()

    fun setEditable(editable: Boolean)

    fun setVisible(visible: Boolean)

    fun setChecked(checked: Boolean)

    fun setAccountSelected(
        accountId: Id.AccountId,
        selected: Boolean
    )

    fun setAccountLinked(
        accountId: Id.AccountId,
        linked: Boolean
    )

    fun setGoalSelected(
        goalId: GoalId,
        selected: Boolean
    )

    fun showConfirmation()

    fun removeMember()

    fun showWarning()

    fun uploadPhoto(file: File)

    fun showImage(uri: Uri)

    fun showAccount(account: Account)

    fun onRefresh()
}
