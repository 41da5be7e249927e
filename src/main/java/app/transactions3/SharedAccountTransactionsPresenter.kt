/*
 * Runs the shared-account transactions screen: it reads the cached account and user group once,
 * checks the first member's view rights, then pages transactions from the API. It attaches each
 * transaction's comment read status, groups them by date, and hands header, list and deposit flag
 * to the view. Paging state (nextOffset, lastPage, the accumulated list) persists between loadData
 * calls, and onRefresh resets it. Each action keeps its own Disposable, disposed before it
 * resubscribes and all together in detachView. Methods that use view!! must run before detachView.
 */
package app.transactions3

import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.UserGroupAccountTransactionsResponse
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.common.Optional
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import comments.CommentsUseCaseFactory
import comments.menu.CommentMenuOptions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate
import transactions.SharedAccountTransactionsContract
import transactions.SharedAccountTransactionsView

internal class SharedAccountTransactionsPresenter(
  view: SharedAccountTransactionsView,
  private val sharedAccountId: Id.SharedAccountId,
  private val userGroupAccountRepository: UserGroupAccountFactory,
  private val userGroupRepository: UserGroupFactory,
  private val customerRepository: CustomerUseCases,
  private val commentsRepository: CommentsUseCaseFactory,
  private val features: QFeatures
) : SharedAccountTransactionsContract {

  /**
   * Set in init and nulled in detachView, so later view?. calls do nothing.
   */
  private var view: SharedAccountTransactionsView? = null

  /**
   * Each Disposable holds at most one running stream for its action; it is replaced on the next
   * call and cleared on detach.
   */
  private var transactionsSubscription: Disposable? = null

  private var refreshSubscription: Disposable? = null

  private var customerSubscription: Disposable? = null

  private var accountSubscription: Disposable? = null

  private var commentsSubscription: Disposable? = null

  //region State

  private var nextOffset = 0
  /**
   * Holds every page loaded so far. It is cleared only when a page arrives for a load started with
   * reload true.
   */
  private val transactions = mutableListOf<UserGroupTransaction>()
  /**
   * True from subscribe until the load terminates; exposed through isLoading.
   */
  private var loading = false
  /**
   * Set from each page response, drives setScrollable, and is reset by onRefresh.
   */
  private var lastPage = false

  //endregion

  init {
    this.view = view

    // The first load uses nextOffset 0 and does not clear, since the list starts empty.
    loadData(false)
  }

  /**
   * With view access, fetches the page at nextOffset and stores it. It then maps the whole
   * accumulated list, not just the new page, to read statuses and date groups. Without access it
   * emits NoTransactionsState and makes no request.
   */
  private fun loadTransactions(
    userGroupAccount: UserGroupAccount,
    userGroupMember: UserGroupMember,
    clearData: Boolean
  ): Observable<out TransactionListResult> {
    return if (userGroupMember.hasAnyAccess(userGroupAccount)) {
      userGroupAccountRepository
          .sharedAccountTransactions(sharedAccountId, nextOffset)
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .filterPresent()
          .doOnNext { applyTransactionsPage(clearData, it) }
          .map { transactions }
          .switchMap { fetchReadStatuses(it) }
          .map { it.groupByDate() }
          .map { it.toTransactionList() }
    } else {
      Observable.fromCallable { userGroupMember.noTransactionsState() }
    }
  }

  /**
   * True if the spending, funding or any external account entry grants viewTransactions for this
   * account.
   */
  private fun UserGroupMember.hasAnyAccess(account: UserGroupAccount) =
      hasSpendingAccountAccess(this, account) ||
          hasFundingAccountAccess(this, account) ||
          hasExternalAccountAccess(this, account)

  /**
   * Only the first external entry whose accountId value equals the account's is checked. Its
   * viewTransactions must be exactly true; null counts as false.
   */
  private fun hasExternalAccountAccess(m: UserGroupMember, a: UserGroupAccount) =
      m.settings.externalAccounts
          .firstOrNull { it.accountId?.value == a.id.value }
          ?.viewTransactions == true

  /**
   * A null fundingAccount or flag gives false.
   */
  private fun hasFundingAccountAccess(m: UserGroupMember, a: UserGroupAccount) =
      m.settings.fundingAccount?.accountId?.value == a.id.value &&
          m.settings.fundingAccount?.viewTransactions == true

  /**
   * Compares the id objects themselves, unlike the other checks, which compare .value.
   */
  private fun hasSpendingAccountAccess(m: UserGroupMember, a: UserGroupAccount) =
      m.spendingAccount?.id == a.id && m.settings.spendingAccount?.viewTransactions == true

  private fun UserGroupMember.noTransactionsState() = NoTransactionsState(this)

  //region Presenter contract

  private fun loadData(reload: Boolean) {

    // Cancels any load in flight so two page responses cannot both append to the list.
    transactionsSubscription?.dispose()

    // One cached read; an empty Optional is dropped, and zip then emits nothing.
    val userGroupAccount = userGroupAccountRepository
        .sharedAccountDetails(sharedAccountId)
        .observeDisk()
        .take(1)
        .toObservable()
        .filterPresent()

    // selectFirstMember throws on an empty member list; the error reaches onErrorResumeNext below.
    val userGroupMember = userGroupRepository
        .syncUserGroupAccounts()
        .observeDisk()
        .take(1)
        .toObservable()
        .filterPresent()
        .map { it.selectFirstMember() }

    // zip pairs the single account with the single member, so one page load runs per call.
    // doOnSubscribe shows loading, and doOnTerminate hides it on completion or error. Errors are
    // swapped for the view's error dialog stream.
    transactionsSubscription = Observable
        .zip(userGroupAccount, userGroupMember, ::pairAccountMember)
        .switchMap { accountMember ->
          loadTransactions(accountMember.first, accountMember.second, reload)
              .map { tripleAccountMemberList(accountMember.first, accountMember.second, it) }
        }
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext { throwable: Throwable -> showError(throwable) }
        .doOnSubscribe { showLoading(reload) }
        .doOnTerminate { hideLoading() }
        .subscribe { it.bindAccountData() }
  }

  /**
   * Reads the cached customer profile once and opens a transfer from its checking account into
   * this shared account.
   */
  override fun startTransfer() {
    customerSubscription?.dispose()

    customerSubscription = customerRepository
        .customerProfile()
        .observeDisk()
        .take(1)
        .filterPresentFlowable()
        .subscribe { it.openTransferFromChecking() }
  }

  /**
   * Uses the same one-item sources as loadData; with one item each, combineLatest emits a single
   * pair.
   */
  override fun openAccountComments() {
    accountSubscription?.dispose()

    val userGroupAccount = userGroupAccountRepository
        .sharedAccountDetails(sharedAccountId)
        .observeDisk()
        .take(1)
        .toObservable()
        .filterPresent()

    val userGroupMember = userGroupRepository
        .syncUserGroupAccounts()
        .observeDisk()
        .take(1)
        .toObservable()
        .filterPresent()
        .map { it.selectFirstMemberLatest() }

    accountSubscription = Observable
        .combineLatest(userGroupAccount, userGroupMember, ::pairAccountMemberLatest)
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { it.openMemberComments() }
  }

  override fun isLoading() = loading

  /**
   * Disposes all five streams and drops the view.
   */
  override fun detachView() {
    transactionsSubscription?.dispose()
    transactionsSubscription = null

    refreshSubscription?.dispose()
    refreshSubscription = null

    customerSubscription?.dispose()
    customerSubscription = null

    accountSubscription?.dispose()
    accountSubscription = null

    commentsSubscription?.dispose()
    commentsSubscription = null

    view = null
  }

  /**
   * Resets paging, then loads with reload true. The view list is cleared, and the first page
   * replaces the stored transactions.
   */
  override fun onRefresh() {
    nextOffset = 0
    lastPage = false
    loadData(true)
  }

  /**
   * Fetches this account's comment read status on each resume to update the comment menu icons.
   */
  override fun onResume() {
    commentsSubscription?.dispose()
    commentsSubscription = commentsRepository
        .createSharedAccountCommentReadStatus(sharedAccountId)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .map { it.readStatus }
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { showCommentIndicators(it) }
  }

  /**
   * Does not reset nextOffset, so it fetches the next page and appends it.
   */
  override fun reload() {
    loadData(false)
  }

  //endregion

  //Transactions

  private fun applyTransactionsPage(
    shouldClear: Boolean,
    page: UserGroupAccountTransactionsResponse
  ) {
    // Clear runs before addAll, so a refresh replaces the list rather than duplicating it.
    if (shouldClear) transactions.clear()
    transactions.addAll(page.transactions)
    // A page is the last if the server says so or the offset did not advance. For example,
    // nextOffset 20 and page.nextOffset 20 give lastPage true and setScrollable(false). nextOffset
    // is updated only after this comparison.
    lastPage = page.isLastPage() || nextOffset == page.nextOffset
    view?.setScrollable(!lastPage)
    nextOffset = page.nextOffset
  }

  /**
   * One API call returns read statuses, which are then matched against all loaded transactions.
   */
  private fun fetchReadStatuses(
    loadedTransactions: List<UserGroupTransaction>
  ): Observable<out List<Pair<UserGroupTransaction, CommentReadStatus>>> =
      commentsRepository
          .createTransactionCommentReadStatus()
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .map { loadedTransactions.attachReadStatuses(it) }

  /**
   * Takes the first entry matching each transaction id. An absent response or no match yields
   * NO_COMMENTS.
   */
  private fun List<UserGroupTransaction>.attachReadStatuses(
    response: Optional<TransactionsCommentReadStatusResponse>
  ) = map { t ->
    Pair(t, response.orNull
        ?.transactionsReadStatus
        ?.firstOrNull { it.transactionId == t.id }
        ?.readStatus
        ?: CommentReadStatus.NO_COMMENTS)
  }.toList()

  /**
   * groupBy keeps dates in order of first appearance, and transactions within a date in list
   * order.
   */
  private fun List<Pair<UserGroupTransaction, CommentReadStatus>>.groupByDate() =
      groupBy {
        it.first.date
      }

  private fun Map<LocalDate, List<Pair<UserGroupTransaction, CommentReadStatus>>>.toTransactionList() =
      AvailableUserGroupTransactionList(this)

  //Account handling

  private fun <T> showError(it: Throwable) =
      view!!.getErrorDialog<T>(it)

  /**
   * A refresh clears the list and shows the refresh spinner; a page load shows the footer instead.
   */
  private fun showLoading(reload: Boolean) {
    if (reload) view?.clearTransactions() else view?.showLoadingFooter()
    view?.setRefreshing(reload)
    loading = true
  }

  private fun hideLoading() {
    view?.setRefreshing(false)
    loading = false
  }

  /**
   * Clears and redraws the whole accumulated list each time. canDeposit requires the member's
   * spending account to be this shared account with allowDeposit true.
   */
  private fun Triple<UserGroupAccount, UserGroupMember, TransactionListResult>.bindAccountData() {
    view?.clearTransactions()
    view?.setHeader(first, second)
    view?.showTransactions(third)

    val canDepositIntoAccount = second.spendingAccount?.id == sharedAccountId &&
        second.settings.spendingAccount?.allowDeposit == true

    view?.setLoading(canDepositIntoAccount)
  }

  /**
   * first() throws NoSuchElementException when the group has no members.
   */
  private fun UserGroup.selectFirstMember() = groupMembers.first()

  private fun pairAccountMember(
    userGroupAccount: UserGroupAccount,
    userGroupMember: UserGroupMember
  ) = Pair(userGroupAccount, userGroupMember)

  private fun tripleAccountMemberList(
    userGroupAccount: UserGroupAccount,
    userGroupMember: UserGroupMember,
    transactionList: TransactionListResult
  ) = Triple(userGroupAccount, userGroupMember, transactionList)

  //Accounts

  private fun UserGroup.selectFirstMemberLatest() = groupMembers.first()

  private fun pairAccountMemberLatest(
    userGroupAccount: UserGroupAccount,
    userGroupMember: UserGroupMember
  ) = Pair(userGroupAccount, userGroupMember)

  private fun Pair<UserGroupAccount, UserGroupMember>.openMemberComments() =
      view?.openComments(first, second)

  /**
   * checkingAccount may be null, so openTransfer can receive a null source id.
   */
  private fun CustomerInfo.openTransferFromChecking() =
      view?.openTransfer(accounts.checkingAccount?.id, sharedAccountId)

  /**
   * At most one flag is true, and all are false when melnoFenCommunication is off. For example,
   * HAS_UNREAD_COMMENTS with the feature on sets only showHasNewComments.
   */
  private fun showCommentIndicators(status: CommentReadStatus) {
    view?.let {
      val hasNoCommentsYet = status == CommentReadStatus.NO_COMMENTS && features.melnoFenCommunication
      val hasNoNewCommentsYet =
          status == CommentReadStatus.HAS_ONLY_READ_COMMENTS && features.melnoFenCommunication
      val hasNewComments =
          status == CommentReadStatus.HAS_UNREAD_COMMENTS && features.melnoFenCommunication

      it.onMenuOptionChanged(
          CommentMenuOptions(
              showHasNewComments = hasNewComments,
              showHasComments = hasNoNewCommentsYet,
              showAddComment = hasNoCommentsYet
          )
      )
    }
  }
}
