/*
 * Declares what an account settings screen must be able to do: show or hide itself, progress,
 * empty state and success or saved feedback, enable controls, dismiss the keyboard or dialog,
 * navigate back, show an account or account sheet, and mark accounts and goals as funding or
 * included by id.
 */
package app.funding

import app.awaits.BasePresenter
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

/**
 * Extends BasePresenter, so an implementation must also meet that contract alongside these view
 * calls.
 */
interface AccountSettingsView : BasePresenter {
    fun setVisible(visible: Boolean)
    fun showSavedMessage()
    fun navigateBack()
    fun setConfirmEnabled(enabled: Boolean)
    fun setCheckboxChecked(checked: Boolean)
    fun hideKeyboard()
    fun setAccountFunding(accountId: Id.AccountId, isSelected: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun dismissDialog()
    fun showAccount(account: Account)
    fun showAccountSheet()
    fun hideEmptyState()
    fun showSuccess()
    fun showEmptyState()
    fun setViewTransactions(viewTransactions: Boolean)
    fun showProgress()
    fun setGoalIncluded(goalId: GoalId, included: Boolean)
    fun setAccountIncluded(accountId: Id.AccountId, included: Boolean)
}
