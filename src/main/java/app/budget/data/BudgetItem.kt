/*
 * Base for budget entries that expose a Cents amount and a flag saying whether the entry counts as
 * negative.
 */
package app.budget.data

import com.torrevik.data.models.Cents

sealed class BudgetItem {

    abstract val amount: Cents

    abstract val isNegative: Boolean
}
