package app.transactions

import awaits.asyncHelper2WithDefaults
import app.goals4.SetupGuideLogic
import app.common.rxutils.exhaustive
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.comments.CommentReadStatus.HAS_ONLY_READ_COMMENTS
import com.torrevik.data.models.comments.CommentReadStatus.HAS_UNREAD_COMMENTS
import com.torrevik.data.models.comments.CommentReadStatus.NO_COMMENTS
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.Accounts.Type
import com.torrevik.data.models.preferences.customer.CustomerInfo
import java.util.Date

class TransactionsPresenter {

    suspend fun loadMenuCommentStatusFetch(): CommentReadStatus{
        val it = commentsRepository.getCommentReadStatus(accountId).execute()
        return it.readStatus
    }

    inner class MenuStateCallback: Function2<CustomerInfo, CommentReadStatus,Unit>{
        override fun invoke(resultFirst: CustomerInfo, resultSecond: CommentReadStatus) {
            with(resultSecond){
                val customerInfo = resultFirst
                // The info item depends only on a checking account and the setup guide, not on the
                // comments feature.
                val showInfoComment = accountType == Accounts.Type.checking && SetupGuideLogic(customerInfo, null).shouldShow()
                // At most one of the three comment flags is true, and all are false while comments
                // are disabled.
                val showNoComment = NO_COMMENTS == this && features.isCommentsEnabled()
                val showCommentUnread =   HAS_ONLY_READ_COMMENTS == this && features.isCommentsEnabled()
                val showCommentUnUread =  HAS_UNREAD_COMMENTS == this && features.isCommentsEnabled()
                view.setMenuState( MenuState(showInfoComment, showCommentUnUread, showCommentUnread, showNoComment))
            }
        }
    }

    suspend fun loadTransactionsPageFetch(): TransactionsResponse{
        return transactionsRepository.getTransactionsPage(accountId, offset).fetch()
    }

    suspend fun loadTransactionCommentStatusFetch(): TransactionsCommentReadStatusResponse{

        return commentsRepository.getTransactionsCommentReadStatus().execute()
    }

    inner class TransactionsLoadCallback(private val reset: Boolean)
        : Function2<TransactionsResponse, TransactionsCommentReadStatusResponse,Unit>{
        override fun invoke(resultFirst: TransactionsResponse, resultSecond: TransactionsCommentReadStatusResponse) {
            onTransactionsLoaded(resultFirst, resultSecond)
        }

        private fun onTransactionsLoaded(
            result: TransactionsResponse,
            commentsReadStatusResult: TransactionsCommentReadStatusResponse
        ) {
            // A reset drops the accumulated list. Otherwise the new page is appended, and every
            // page loaded so far is regrouped.
            if (reset) {
                transactions.clear()
            }
            transactions.addAll(result.transactions)
            // Compared before offset is reassigned below. A next offset equal to the one just
            // requested means the page made no progress, so paging stops even when isLastPage is
            // false.
            fullyLoaded = result.isLastPage || offset == result.nextOffset
            view.setMoreEnabled(!fullyLoaded)
            offset = result.nextOffset
            // Group by day, then sort the days from latest to oldest.
            val transactionsFoodDay = transactions.groupBy { transaction -> transaction.date }
            val transactionsWithStatus = transactionsFoodDay.map {
                // Transactions missing from the read-status response default to NO_COMMENTS. With
                // duplicate ids, the first entry wins.
                val transactions = it.value.map { transaction ->
                    val status: CommentReadStatus =
                        commentsReadStatusResult.transactionsReadStatus
                            .firstOrNull { status -> status.transactionId == transaction.id }
                            ?.readStatus
                            ?: NO_COMMENTS
                    transaction to status
                }
                it.key to transactions
            }.sortedWith(Comparator { m, m2 -> compareByDate(m, m2)}).toList()
            // The whole accumulated list is shown each time, so the previous rows are cleared
            // first to avoid duplicates.
            view.clearList()
            view.showTransactions(transactionsWithStatus)
        }

        /**
         * The arguments are swapped so a later date sorts before an earlier one.
         */
        private fun compareByDate(
            m: Pair<Date, List<Pair<Transaction, CommentReadStatus>>>,
            m2: Pair<Date, List<Pair<Transaction, CommentReadStatus>>>
        ) = m2.first.compareTo(m.first)
    }

    inner class ResetLoadingAction: ()-> Unit{
        override fun invoke() {
            resetLoading()
        }

        private fun resetLoading() {
            view.setRefreshing(false)
            loading = false
        }

    }

    private suspend fun loadTransactionsJob(reset: Boolean) {
        // A reset empties the list and shows the refresh indicator. Paging shows the load-more
        // indicator instead.
        if (reset) {
            view.clearList()
        } else {
            view.showLoadingMore()
        }
        view.setRefreshing(reset)
        // Cleared again by ResetLoadingAction, which is passed as onFinally together with turning
        // refreshing off.
        loading = true
        asyncHelper2WithDefaults(::loadTransactionsPageFetch, ::loadTransactionCommentStatusFetch,
        TransactionsLoadCallback(reset), onFinally = ResetLoadingAction(), view = view)
    }

    suspend fun fetchBudgetPeriodIdsResponse(): BudgetPeriodIdsResponse{
        return budgetFeature.fetchBudgetPeriodIds(view.qRxErrorInterface)
    }

    inner class BudgetPeriodIdsCallback:
        Function1<BudgetPeriodIdsResponse,Unit>{
        override fun invoke(resultsFirst: BudgetPeriodIdsResponse) {
            showBudgetPeriods(resultsFirst)
        }

        private fun showBudgetPeriods(it: BudgetPeriodIdsResponse){
            view.showBudgetPeriods(it.periodIds)
        }
    }


    suspend fun fetchCommentsAccount(): Account?{
        return accountRepository.getAccountById(accountId).disk()
    }

    inner class CommentsAccountCallback: Function1<Account?,Unit>{
        override fun invoke(accountResults: Account?) {
            onCommentsAccountLoaded(accountResults)
        }

        private fun onCommentsAccountLoaded(account: Account?) {
            // A null account shows nothing.
            account?.let {
                view.showCommentsAccount(it)
            }
        }
    }

    suspend fun fetchCustomerInfo(): CustomerInfo?{
        return customerRepository.getCustomer()
            .getCustomerFromDisk()
    }

    inner class FabCustomerInfoCallback:Function1<CustomerInfo?, Unit>{
        override fun invoke(customerInfo: CustomerInfo?) {
            onFabCustomerInfo(customerInfo)
        }

        private fun onFabCustomerInfo(it: CustomerInfo?) {
            // With no customer info, or an account type other than checking, savings or funding,
            // the transfer opens with both accounts null.
            var fromAccountId: Id.AccountId? = null
            var toAccountId: Id.AccountId? = null
            if (it != null) {
                // While the membership is being downgraded, money moves from checking back to funding.
                when (accountType) {
                    Type.checking -> {
                        // A missing preference counts as not downgrading.
                        if (!prefs.getBoolean("membershipIsInDowngrade", false)) {
                            fromAccountId = it.accounts.fundingAccount?.id
                            toAccountId = it.accounts.checkingAccount?.id
                        } else {
                            fromAccountId = it.accounts.checkingAccount?.id
                            toAccountId = it.accounts.fundingAccount?.id
                        }
                    }
                    // Savings and funding only preset the source account. The destination stays
                    // null.
                    Type.savings, Type.funding -> {
                        fromAccountId = it.accounts.fundingAccount?.id
                    }
                    else -> {}
                }.exhaustive
            }
            view.openTransfer(fromAccountId, toAccountId, null)
        }
    }

    suspend fun fetchSettingsAccount(): Account?{
        return accountRepository.getAccountById(accountId).disk()
    }

    inner class SettingsAccountCallback: Function1<Account?,Unit>{
        override fun invoke(it: Account?) {
            openAccountSettings(it)
        }

        private fun openAccountSettings(account: Account?) {
            // A null account leaves settings unopened.
            account?.let {
                view.openAccountSettings(it.id, it.accountName)
            }
        }
    }
}
