/*
 * Adapts a ManualEntry to BudgetItem, reading both the amount and its sign straight from the entry
 * each time they are asked for.
 */
package app.budget.data

import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry

class ManualEntryItem(private val manualEntry: ManualEntry) : BudgetItem() {

    override val amount: Cents
        get() {
            return manualEntry.amount
        }

    override val isNegative: Boolean
        get() {
            return manualEntry.amount.isLessThanZero()
        }
}
