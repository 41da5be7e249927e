/*
 * Extends BasePresenter and adds a single action that hides accounts.
 */
package app.accounts.ui

import app.awaits.BasePresenter

interface AccountsView : BasePresenter {
    fun hideAccounts()
}
