package archivecontract

import app.awaits.BaseView
import com.torrevik.data.models.Transaction

/**
 * The archived transactions screen as ArchivedTransactionsPresenter drives it.
 */
interface ArchivedTransactionsView : BaseView {
    fun showTransactions(transactions: List<Transaction>)
}
