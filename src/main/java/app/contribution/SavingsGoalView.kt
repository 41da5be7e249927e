package app.contribution

import app.awaits.BasePresenter

/**
 * The money tab's row clicks: ATM finder, recurring transfer, direct deposit, contribution, pay
 * bills, add funds and rules.
 */
interface SavingsGoalView : BasePresenter {

    fun onWelveTroClick()

    fun onRecurringTransferClick()

    fun onDirectDepositClick()

    fun onUpdateContributionClick()

    fun onPayBillsClick()

    fun onAddFundsClick()

    fun onUiReady()
}
