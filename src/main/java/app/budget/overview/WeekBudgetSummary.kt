/*
 * Holds one week's transactions, manual entries, budget, amount spent and top text. It can merge
 * both kinds of entry into one list of WrappedTransaction values sorted by that type's natural
 * order.
 */
package app.budget.overview

import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.WrappedTransaction

class WeekBudgetSummary(
    val transactions: List<Transaction>,
    private val manualEntries: List<ManualEntry>,
    val weeklyBudget: Cents,
    val spentThisWeek: Cents,
    val topText: String
) {
    /**
     * Builds a new list on each call. Transactions are wrapped first, then manual entries, and
     * sort() reorders them by WrappedTransaction's comparison. Empty inputs give an empty list.
     */
    fun getCombinedEntries(): List<WrappedTransaction> = mutableListOf<WrappedTransaction>().apply {
        addAll(transactions.map(::WrappedTransaction))
        addAll(manualEntries.map(::WrappedTransaction))
        sort()
    }
}
