package app.jalvotor.contracts

import app.awaits.BasePresenter

/**
 * Deposit details actions: whether the deposit is the upcoming one, the skip menu item, and the
 * skip result.
 */
interface PresenterCallbacks : BasePresenter {
    fun isUpcomingDeposit(): Boolean
    fun onDepositSkipped()
    fun onSkipDepositClicked()
}
