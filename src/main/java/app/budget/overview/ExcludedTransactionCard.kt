/*
 * Presenter for one excluded-transaction card. It exposes the card's description, its formatted
 * amount and an image address. The two actions each hand the held transaction back to their own
 * callback.
 */
package app.budget.overview

import com.torrevik.data.models.Transaction
import app.common.rxutils.formatDollars
import app.goals4.TransactionIconMapper
import com.facebook.common.util.UriUtil.getUriForResourceId as getResourceUri

class ExcludedTransactionCard(
    private val transaction: Transaction,
    private val includeCallback: (Transaction) -> Unit,
    private val keepExcludedCallback: (Transaction) -> Unit
) {
    val description = transaction.description
    val amountText = formatDollars(transaction.amount)
    /**
     * Uses the transaction's own image when metadata has a non-empty imageUrl. Otherwise it falls
     * back to the URI of the icon resource mapped for the transaction. The `!!` is reached only
     * when metadata is non-null.
     */
    val imageUrl = if (transaction.metadata?.imageUrl.isNullOrEmpty()) {
        getResourceUri(TransactionIconMapper.getTransactionIconRes(transaction)).toString()
    } else
        transaction.metadata!!.imageUrl

    fun onKeepExcluded() {
        keepExcludedCallback.invoke(transaction)
    }

    fun onInclude() {
        includeCallback.invoke(transaction)
    }
}
