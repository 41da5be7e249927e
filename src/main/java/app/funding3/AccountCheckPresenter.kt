/*
 * Presenter contract that adds one account-eligibility check to BasePresenter.
 */
package app.funding3

import app.awaits.BasePresenter

interface AccountCheckPresenter : BasePresenter {
    fun checkAccount()
}
