/*
 * Presenter contract that checks entered amount and employer text, returning a Boolean verdict for
 * each.
 */
package funding2

import app.awaits.BasePresenter

interface AmountValidator : BasePresenter {
    fun isValidAmount(amount: String): Boolean
    fun isValidEmployer(employer: String): Boolean
}
