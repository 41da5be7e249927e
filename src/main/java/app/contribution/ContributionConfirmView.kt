package app.contribution

import app.awaits.DialogView

interface ContributionConfirmView : DialogView {

    fun showConfirm()

    fun hideConfirm()

    /**
     * Shows the account's number and its bank's routing number; an account may hold neither.
     */
    fun showConfirmDialog(account: String?, bank: String?)
}
