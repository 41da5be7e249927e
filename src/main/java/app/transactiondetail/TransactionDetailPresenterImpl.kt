/*
 * Drives a transaction detail view. On construction it fetches the transaction from the API, looks
 * up the goal and rule of each savings and investment event on disk, and passes the combined
 * result to showEventData. includeInBudget and excludeFromBudget share one subscription: a budget
 * check, then a reload of the transaction into showDetail. onResume fetches comment read status
 * and turns it into menu flags. detachView disposes all three subscriptions and drops the view,
 * after which the methods that use view!! throw.
 */
package app.transactiondetail

import app.archive2.TransactionsFactory
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.destinations.BudgetService2
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestTransactionEvent
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsEvent
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.comments.CommentReadStatus
import com.torrevik.data.models.rules.ZenleDor
import comments.CommentsUseCaseFactory
import comments.menu.CommentMenuOptions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

/**
 * Detail screen for one transaction. The init chain resolves the goal and rule of each event, and
 * includeInBudget and excludeFromBudget fetch the transaction again after a budget check.
 */
class TransactionDetailPresenterImpl(
    view: TransactionDetailView,
    private val transaction: Transaction,
    private val budgetDynamicFeature: BudgetService2,
    private val transactionsRepository: TransactionsFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val commentsRepository: CommentsUseCaseFactory,
    private val features: QFeatures
) : TransactionDetailPresenter {

    /**
     * Cleared by detachView. Subscribers call this.view?. so a result arriving after detach is
     * ignored.
     */
    private var view: TransactionDetailView? = view

    /**
     * The init lookup chain. It is assigned only once and disposed in detachView.
     */
    private var detailSubscription: Disposable? = null
    /**
     * Shared by includeInBudget and excludeFromBudget.
     */
    private var transactionSubscription: Disposable? = null
    /**
     * Comment read-status request, replaced on each onResume.
     */
    private var commentStatusSubscription: Disposable? = null

    init {
        detailSubscription?.dispose()
        // Resolves the goal and rule of every savings and investment event before showing the detail
        detailSubscription = transactionsRepository.getTransaction(
          transaction.accountId,
          transaction.id
        )
          .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
          .filterPresent()
          .concatMap {
            // Each of the three sources emits once: just(it), and each toList after its events
            // finish. So combineLatest yields one ViewData per response. It waits until both lists
            // are complete.
            Observable.combineLatest(
              Observable.just(it),
              Observable.fromIterable(it.events)
                .concatMap {
                  // An event without savingsGoalId is paired with null. Otherwise the first
                  // present goal on disk is taken. If none is ever present, this inner stream does
                  // not complete, and because concatMap runs events in order, the list and the
                  // ViewData wait for it. Order is kept, so events [A with goal 5, B without goal]
                  // become [(A, goal 5), (B, null)].
                  it.savingsGoalId?.let { savingsGoalId ->
                    savingsGoalsRepository.createSavingsGoalFetch(savingsGoalId)
                      .observeDisk()
                      .filterPresentFlowable()
                      .take(1)
                      .map { goal ->
                        Pair(it, goal)
                      }
                      .toObservable()
                  } ?: Observable.just(Pair(it, null))

                }
                .concatMap {
                  // Adds the rule to each pair and keeps the goal. A missing zenleDorId gives
                  // null, and an absent rule on disk waits the same way an absent goal does.
                  it.first.zenleDorId?.let { zenleDorId ->
                    bellaTiaRepository.createZenleDor(zenleDorId)
                      .observeDisk()
                      .filterPresentFlowable()
                      .take(1)
                      .map { rule ->
                        Triple(it.first, it.second, rule)
                      }
                      .toObservable()
                  } ?: Observable.just(Triple(it.first, it.second, null))
                }.toList().toObservable(),
              Observable.fromIterable(it.investmentEvents)
                .concatMap {
                  // Held in a local so the null check can smart-cast it. Investment events then go
                  // through the same goal-then-rule steps as savings events.
                  val investId = it.investmentGoalId
                  if (investId == null) {
                    Observable.just(Pair(it, null))
                  } else {
                    investmentRepository.createGoalOverview(investId)
                      .observeDisk()
                      .filterPresentFlowable()
                      .take(1)
                      .map { goal ->
                        Pair(it, goal)
                      }
                      .toObservable()
                  }

                }
                .concatMap {
                  it.first.zenleDorId?.let { zenleDorId ->
                    bellaTiaRepository.createZenleDor(zenleDorId)
                      .observeDisk()
                      .filterPresentFlowable()
                      .take(1)
                      .map { rule ->
                        Triple(it.first, it.second, rule)
                      }
                      .toObservable()
                  } ?: Observable.just(Triple(it.first, it.second, null))
                }.toList().toObservable(),
              Function3<TransactionDetailResponse,
                  List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
                  List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>,
                  ViewData> { detailResponse,
                              savingsEventData,
                              investEventData ->
                ViewData(detailResponse, savingsEventData, investEventData)
              }

            )
          }.observeOn(view.mainThreadScheduler)
          .subscribe { (response, savingsEventData, investEventData) ->
            this.view?.showEventData(response, savingsEventData, investEventData)
          }
    }

    /**
     * Disposes any pending check or reload first. Only present check results trigger a reload, and
     * switchMap drops an earlier reload if a new result arrives. The parameter transaction, not
     * the constructor's, is used for both the check and the reload.
     */
    override fun includeInBudget(transaction: Transaction) {
        transactionSubscription?.dispose()
        transactionSubscription = budgetDynamicFeature.checkTransaction(view!!.qRxErrorInterface, transaction)
            .filter { it.isPresent }
            .switchMap {
                transactionsRepository.getTransaction(transaction.accountId, transaction.id)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filterPresent()
            }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe {
                // Replaces the detail with the reloaded response. The event goal and rule lookups
                // from init are not repeated here.
                view?.showDetail(it)
            }
    }

    override fun onCommentsClicked() {
        // Uses the transaction given to the constructor, not one passed to includeInBudget.
        view?.openComments(transaction)
    }

    /**
     * Each subscription is disposed and nulled, so a later call to onResume or a budget method
     * starts fresh. Those calls would still fail on view!!.
     */
    override fun detachView() {
        detailSubscription?.dispose()
        detailSubscription = null
        transactionSubscription?.dispose()
        transactionSubscription = null
        commentStatusSubscription?.dispose()
        commentStatusSubscription = null
        view = null
    }

    /**
     * Destructured by the init subscriber in declaration order as (response, savingsEventData,
     * investEventData).
     */
    data class ViewData(
      val response: TransactionDetailResponse,
      val savingsEvent: List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
      val investEvent: List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>
    )

    /**
     * Refetches on every resume and disposes the previous request. A transaction missing from
     * transactionsReadStatus counts as NO_COMMENTS. For example, HAS_ONLY_READ_COMMENTS with the
     * feature on sets only showHasComments.
     */
    override fun onResume() {
        commentStatusSubscription?.dispose()
        commentStatusSubscription = commentsRepository.createTransactionCommentReadStatus()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { response ->
                val commentReadStatus =
                    response.transactionsReadStatus.find { it.transactionId == transaction.id }?.readStatus
                        ?: CommentReadStatus.NO_COMMENTS
                // All three flags are false while isMelnoFenCommunication is off; when it is on,
                // exactly one is true.
                this.view?.showCommentStatus(
                  CommentMenuOptions(
                    showHasNewComments = commentReadStatus == CommentReadStatus.HAS_UNREAD_COMMENTS
                        && features.melnoFenCommunication,
                    showHasComments = commentReadStatus == CommentReadStatus.HAS_ONLY_READ_COMMENTS
                        && features.melnoFenCommunication,
                    showAddComment = commentReadStatus == CommentReadStatus.NO_COMMENTS
                        && features.melnoFenCommunication
                  )
                )
            }
    }

    /**
     * cents goes unchanged to checkTransactionExcluding and is null when omitted through the
     * interface. Otherwise this behaves like includeInBudget.
     */
    override fun excludeFromBudget(
      transaction: Transaction,
      cents: Cents?
    ) {
        transactionSubscription?.dispose()
        // Shares transactionSubscription with includeInBudget, so whichever is called last cancels
        // the other's pending reload.
        transactionSubscription = budgetDynamicFeature
            .checkTransactionExcluding(view!!.qRxErrorInterface, transaction, cents)
            .filter { it.isPresent }
            .switchMap {
                transactionsRepository
                    .getTransaction(transaction.accountId, transaction.id)
                    .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                    .filterPresent()
            }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe {
                view?.showDetail(it)
            }
    }

    /**
     * Only forwards to the view and does nothing after detachView.
     */
    override fun onChangeBudgetClicked() {
        view?.openChangeBudget()
    }
}
