/*
 * Adapts a Transaction to BudgetItem, adjusting its amount by any excluded budget amount found in
 * the transaction's metadata.
 */
package app.budget.data

import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction

class TransactionItem(private val transaction: Transaction) : BudgetItem() {

    override val amount: Cents
        get() {
            // Adds the excluded amount to the raw amount, or adds zero when metadata, budget or
            // excludedAmount is null; for example -50.00 with 20.00 excluded gives -30.00.
            return transaction.amount.add(transaction.metadata?.budget?.excludedAmount ?: Cents.zero)
        }

    // A negative transaction whose whole amount is excluded doesn't count as negative.
    override val isNegative: Boolean
        get() {
            // With no exclusion the sign of the raw amount decides; with one, -40.00 excluding
            // 40.00 is not negative, while -40.00 excluding 15.00 is.
            val exclusionAmount = transaction.metadata?.budget?.exclusion?.amount ?: return transaction.amount.isLessThanZero()
            return transaction.amount.isLessThanZero() && exclusionAmount != transaction.amount.absoluteValue()
        }
}
