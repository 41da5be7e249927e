package app.jalvotor.contracts

import app.awaits.BasePresenter

/**
 * Actions of the skip-deposit sheet: keep the deposit or skip it.
 */
interface SecondaryView : BasePresenter {
    fun keepDeposit()
    fun skipDeposit()
}
