/*
 * Presenter contract adding an account refresh to view detaching.
 */
package app.funding.inject

import app.awaits.BasePresenter

internal interface GoalFundingPresenter : BasePresenter {
    fun refreshAccounts()
}
