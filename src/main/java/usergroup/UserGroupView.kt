/*
 * View contract for the user group screen. Most calls push data or a display state. The three
 * suspend functions return a Boolean, so callers must invoke them from a coroutine and wait for
 * the answer before going on.
 */
package usergroup

import android.net.Uri

import app.awaits.DialogView

import com.torrevik.data.models.Id

interface UserGroupView : DialogView {
    fun showData(data: ViewData)

    fun showCount(count: Int)

    /**
     * Accounts arrive keyed by AccountId, the same key the presenter's per-account toggles take.
     */
    fun showAccounts(accounts: Map<Id.AccountId, ExternalAccountData>)

    fun showFundingAccount(account: FundingAccountData)

    fun showInvitation(invitation: HeaderData)

    fun showSaving()

    fun setSaveEnabled(enabled: Boolean)

    fun hideKeyboard()

    fun showLoadingDialog()

    fun showRetryPrompt()

    suspend fun checkAdminStatus(isAdmin: Boolean): Boolean

    fun showPhoto(uri: Uri)

    fun showCompleted()

    fun showNoNetwork()

    suspend fun removeMember(memberName: String): Boolean

    fun showUnlinkDialog()

    fun showSnackbar()

    fun showSnackbar2()

    suspend fun createGroup(
        name: String,
        imageUrl: String?
    ): Boolean

    fun showMessage(message: String)

    fun showEmptyView()
}
