/*
 * The presenter pushes content into the screen: list content, refresh and empty states, the budget
 * card, the account header and the menu option. It also asks the screen to open other screens, and
 * DialogView adds the dialogs.
 */
package app.transactions

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.membership.UpcomingMembership
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.viewmodels.budget.BudgetOverviewData
import transactionsmvp.MenuOption
import java.util.Date

/**
 * The transactions screen as its presenter drives it.
 */
interface TransactionsView : DialogView {
    fun setRefreshing(enabled: Boolean)
    fun setScrollEnabled(enabled: Boolean)
    fun clearList()
    fun hideEmptyState()
    fun showEmptyState()
    fun showLoadingMore()
    /**
     * Transactions arrive grouped by date: each pair is a date with its transactions, and each
     * transaction is paired with the read state of its comments.
     */
    fun showTransactions(listOfDatesTransactionsPair: List<Pair<Date, List<Pair<Transaction, CommentReadStatus>>>>)
    fun showBudget(budget: Budget?, data: BudgetOverviewData?, showSpendingSpotItem: Boolean, showBudgetItem: Boolean)
    fun updateMenuOption(menuOption: MenuOption)
    fun openSpendingSweetSpot()
    fun openBudgetDetails(periodIds: List<String>)
    /**
     * Every argument may be null, so the transfer can open with no start account, no end account
     * and no amount.
     */
    fun openTransfer(startAccountId: Id?, endAccountId: Id?, amount: Cents?)
    fun openProductSelector()
    fun openSetupFlowIntroduction()
    fun showCustomerInfo(customerInfo: CustomerInfo)
    fun showMembershipDowngrade(membership: UpcomingMembership?)
    fun openAccountSettings(accountId: Id.AccountId, accountName: String)
    fun showAccountHeader(account: Account, connection: BankConnection?)
    fun openUpcomingTransfers(account: Account)
    fun openComments(it: Account)
}
