package app.contribution

import app.awaits.DialogView

interface ContributionConfirmView : DialogView {

    fun showConfirm()

    fun hideConfirm()

    /**
     * Shows the confirmation dialog naming the given account and goal.
     */
    fun showConfirmDialog(accountName: String, goalName: String)
}
