/*
 * Checks a typed dollar amount against a minimum and reports it to a savings view. The constructor
 * sends the minimum, the starting amount and whether that amount is valid. Text changes and
 * submits each parse the text into cents and apply the same check. After detachView, every view
 * call is skipped.
 */
package app.transfers.amount

import app.transfers2.GoalErrorView
import app.transfers2.SavingsView
import com.torrevik.data.models.Cents
import money.MoneyFormatter

class AmountInputPresenter(view: SavingsView, private val minAmount: Cents, startAmount: Cents) : GoalErrorView {
    private var view: SavingsView? = view

    init {
        view?.showAmounts(minAmount, startAmount, isAmountValid(startAmount))
    }

    private fun parseAmount(amountText: String): Cents {
        return Cents.fromDollars(MoneyFormatter.parseDollars(amountText))
    }

    private fun isAmountValid(amount: Cents): Boolean {
        // Both tests must pass, so zero is rejected even when minAmount is zero. For example, with
        // minAmount 500, an amount of 300 fails and 500 passes.
        return amount.isGreaterThanZero() && amount.isEqualOrGreaterThan(minAmount)
    }

    override fun detachView() {
        view = null
    }

    override fun onAmountTextChanged(amount: String) {
        val value = parseAmount(amount)

        val isValid = isAmountValid(value)

        view?.setLoading(isValid)
    }

    override fun submitAmount() {
        // The view is copied to a local so it cannot be detached partway through. An invalid
        // amount is dropped without any call to the view.
        val view = view ?: return
        val amount = parseAmount(view.getAmountText())

        if (isAmountValid(amount)) {
            view.showAmount(amount)
        }
    }
}
