/*
 * View contract for showing the result of the account eligibility check.
 */
package app.funding3

import app.awaits.BaseView

interface AccountCheckView : BaseView {
    fun showEligible()
    fun showIneligible()
}
