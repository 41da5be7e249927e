/*
 * View contract for showing or hiding the account list.
 */
package app.contribution

import app.awaits.BasePresenter

interface AccountListView : BasePresenter {

    fun showAccounts()

    fun hideAccounts()
}
