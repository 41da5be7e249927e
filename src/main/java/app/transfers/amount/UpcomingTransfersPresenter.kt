/*
 * Loads and shows the summary of upcoming transfers for exactly one target: a savings goal, an
 * investment goal or an account, chosen by which constructor id is non-null. onResume and
 * onRefresh go through loadUpcoming, which cancels any running load and starts the loader for the
 * chosen target in a MainScope coroutine. Each loader hands its fetch blocks to an asyncHelper
 * function, records whether anything is scheduled in hasScheduled, then sums pending and scheduled
 * amounts for the view. onCancelScheduledClicked reads that flag, and detachView cancels both jobs
 * and drops the view.
 */
package app.transfers.amount

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.awaits.asyncHelper3
import app.deposit.UpcomingDepositUseCaseFactory
import app.investments.InvestmentsFactory
import app.transfers2.RefreshableView
import app.transfers2.UpcomingSummaryView
import com.torrevik.data.api.bodies.responses.InvestmentUpcomingTransfersResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UpcomingForAccount
import com.torrevik.data.models.UpcomingForGoal
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.rules.ZenleDor
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory

class UpcomingTransfersPresenter(
    private var view: UpcomingSummaryView?,
    private val investmentRepository: InvestmentsFactory,
    private val upcomingDepositRepository: UpcomingDepositUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,

    // The savings goal takes precedence, then the investment goal, then the account
    private val accountId: Id.AccountId?,
    private val savingsGoalId: GoalId.SavingsGoalId?,
    private val investmentGoalId: GoalId.InvestmentGoalId?
) : RefreshableView {

    /**
     * Set inside each loader before results reach the view. It stays false until a load succeeds,
     * so an early onCancelScheduledClicked only shows the empty summary.
     */
    private var hasScheduled = false
    /**
     * Holds the running summary load so that loadUpcoming and detachView can cancel it before a
     * newer load replaces it.
     */
    private var upcomingJob: Job? = null
    /**
     * Holds the running cancel flow; a repeated onCancelScheduledClicked cancels the earlier one
     * before launching again.
     */
    private var cancelJob: Job? = null
    /**
     * MainScope runs on the main dispatcher, so every view call made from the launched coroutines
     * happens on the main thread.
     */
    private val scope = MainScope()

    /**
     * Uses the same precedence as loadUpcoming. The result is discarded; onCancelScheduledClicked
     * reloads the summary afterwards through loadUpcoming(false).
     */
    private suspend fun fetchUpcoming() {
        // Each branch's !! relies on isNotNull having just returned true for that id; in the else
        // branch a null accountId throws.
        when {
            savingsGoalId.isNotNull() -> {
                upcomingDepositRepository.createGoalDepositsUseCase(savingsGoalId!!).api()
            }
            investmentGoalId.isNotNull() -> {
                investmentRepository.getInvestmentGoal(investmentGoalId!!).api()
            }
            else -> {
                upcomingDepositRepository.createAccountDepositsUseCase(accountId!!).api()
            }
        }
    }

    /**
     * invalidate only reaches setSummaryLoading: onRefresh passes true and onResume passes false,
     * and both still start a full reload.
     */
    private fun loadUpcoming(invalidate: Boolean) {
        upcomingJob?.cancel()
        view?.setSummaryLoading(invalidate)
        upcomingJob = when {
            // Same precedence as fetchUpcoming; if all three ids are null, accountId!! throws
            // before any job is stored.
            savingsGoalId.isNotNull() -> loadUpcomingForSavingsGoal(savingsGoalId!!)
            investmentGoalId.isNotNull() -> loadUpcomingForInvestmentGoal(investmentGoalId!!)
            else -> loadUpcomingForAccount(accountId!!)
        }
    }

    private fun investmentGoalNames(investmentGoals: List<InvestmentGoal>): Map<GoalId.InvestmentGoalId, String> {
        // associate keeps the last entry for a repeated id, so two goals sharing an id map to the
        // later name.
        return investmentGoals.associate { it.id to it.name }
    }

    private fun savingsGoalNames(savingsGoals: List<SavingsGoal>): Map<GoalId.SavingsGoalId, String> {
        return savingsGoals.associate { it.id to it.name }
    }

    /**
     * Maps each rule id to its title and image URL, and a duplicate id keeps its last pair as
     * well.
     */
    private fun zenleDorInfo(bellaTia: List<ZenleDor>): Map<Long, Pair<String, String>> {
        return bellaTia.associate { it.id to (it.title to it.imageUrl) }
    }

    /**
     * Returns the launched Job so loadUpcoming can store it in upcomingJob for later cancellation.
     */
    private fun loadUpcomingForAccount(accountId: Id.AccountId): Job {
        return scope.launch {
            asyncHelper3(
                block1 = {
                    val upcoming = upcomingDepositRepository.createAccountUpcomingUseCase(accountId).api()
                    hasScheduled = upcoming.scheduled.isNotEmpty()
                    upcoming
                },
                block2 = {
                    savingsGoalsRepository.syncSavingsGoals().getAllFromApi()
                },
                block3 = {
                    bellaTiaRepository.createRuleList().fetchDeletedRules()
                },
                onSuccess = { upcoming: UpcomingForAccount, savingsGoals: List<SavingsGoal>, bellaTia: List<ZenleDor> ->
                    val total = (upcoming.pending.fold(Cents.zero) { acc, it -> acc + it.amount } +
                            upcoming.scheduled.fold(Cents.zero) { acc, it -> acc + it.amount })
                    view?.showAccountSummary(total, upcoming, savingsGoalNames(savingsGoals), zenleDorInfo(bellaTia))
                    view?.showSummaryEmpty()
                },
                onFinally = {
                    view?.setSummaryLoading(false)
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun loadUpcomingForInvestmentGoal(investmentGoalId: GoalId.InvestmentGoalId): Job {
        return scope.launch {
            asyncHelper2(
                block1 = {
                    val upcoming = investmentRepository.getGoalHistory(investmentGoalId).fetchUpcomingTransfers()
                    hasScheduled = upcoming.deposits.scheduled.isNotEmpty() || upcoming.withdrawals.scheduled.isNotEmpty()
                    upcoming
                },
                block2 = {
                    investmentRepository.getInvestmentGoals().loadFromDisk()
                },
                onSuccess = { upcoming: InvestmentUpcomingTransfersResponse, investmentGoals: List<InvestmentGoal> ->
                    val totalDeposit = (upcoming.deposits.pending.fold(Cents.zero) { acc, it -> acc + it.amount } +
                            upcoming.deposits.scheduled.fold(Cents.zero) { acc, it -> acc + it.amount })
                    val totalWithdrawal = (upcoming.withdrawals.pending.fold(Cents.zero) { acc, it -> acc + it.amount } +
                            upcoming.withdrawals.scheduled.fold(Cents.zero) { acc, it -> acc + it.amount })
                    view?.showInvestmentSummary(totalDeposit, totalWithdrawal, upcoming.deposits, upcoming.withdrawals, investmentGoalNames(investmentGoals))
                    view?.showSummaryEmpty()
                },
                onFinally = {
                    view?.setSummaryLoading(false)
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun loadUpcomingForSavingsGoal(savingsGoalId: GoalId.SavingsGoalId): Job {
        return scope.launch {
            asyncHelper3(
                block1 = {
                    val upcoming = upcomingDepositRepository.createGoalUpcomingUseCase(savingsGoalId).api()!!
                    hasScheduled = upcoming.scheduled.isNotEmpty()
                    upcoming
                },
                block2 = {
                    savingsGoalsRepository.syncSavingsGoals().getAllFromApi()
                },
                block3 = {
                    bellaTiaRepository.createRuleList().fetchDeletedRules()
                },
                onSuccess = { upcoming: UpcomingForGoal, savingsGoals: List<SavingsGoal>, bellaTia: List<ZenleDor> ->
                    val total = upcoming.pending.fold(Cents.zero) { acc, it -> acc + it.amount } +
                            upcoming.scheduled.fold(Cents.zero) { acc, it -> acc + it.amount }
                    view?.showGoalSummary(total, upcoming, savingsGoalNames(savingsGoals), zenleDorInfo(bellaTia))
                    view?.showSummaryEmpty()
                },
                onFinally = {
                    view?.setSummaryLoading(false)
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * Runs only after a load has set hasScheduled; otherwise it just shows the empty summary and
     * launches nothing.
     */
    override fun onCancelScheduledClicked() {
        if (!hasScheduled) {
            view?.showSummaryEmpty()
        } else {
            cancelJob?.cancel()
            cancelJob = scope.launch {
                view?.let {
                    // Comparing with true treats a null result the same as false, and a detached
                    // view skips the whole block.
                    if (it.isSummaryEnabled() == true) {
                        asyncHelper(
                            block = {
                                fetchUpcoming()
                            },
                            onSuccess = {
                                loadUpcoming(false)
                            },
                            view = view,
                            loadingMessage = DialogMessage.PleaseWaitMessage(),
                            errorMessage = DialogMessage.ErrorMessage()
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the flag from the most recent load and stays false until a loader has set it.
     */
    override fun hasScheduledTransfers(): Boolean {
        return hasScheduled
    }

    /**
     * Nulling the view after cancelling turns any later view?. call from a callback that still
     * runs into a no-op.
     */
    override fun detachView() {
        upcomingJob?.cancel()
        upcomingJob = null
        cancelJob?.cancel()
        cancelJob = null
        view = null
    }

    /**
     * Both entry points reload the full summary and differ only in the flag passed on to
     * setSummaryLoading.
     */
    override fun onRefresh() = loadUpcoming(true)
    override fun onResume() = loadUpcoming(false)
}
