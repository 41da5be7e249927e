/*
 * Contract extending BasePresenter that receives amount text edits as strings and a request to
 * submit the amount.
 */
package app.transfers2

import app.awaits.BasePresenter

interface GoalErrorView : BasePresenter {
    fun submitAmount()
    fun onAmountTextChanged(amount: String)
}
