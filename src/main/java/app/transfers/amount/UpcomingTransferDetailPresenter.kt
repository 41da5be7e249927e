/*
 * Loads and shows the details of one upcoming event (an investment event, a savings event or a
 * transfer event) and lets investment and savings events be cancelled. showEventDetails stores all
 * three events and starts a single load in loadJob for the first non-null one. Each load runs in a
 * MainScope and passes its results to the view through asyncHelper, asyncHelper2 or asyncHelper3.
 * showEventsEmpty uses the stored events to launch cancel requests into cancelJob or
 * savingsCancelJob, and these finish the activity on success. detachView nulls the view and
 * cancels all three jobs, so callbacks that run later reach no view.
 */
package app.transfers.amount

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.awaits.asyncHelper3
import app.investments.InvestmentsFactory
import app.transfers2.InvestmentEventView
import app.transfers2.UpcomingEventsView
import com.torrevik.data.models.InvestmentDepositEvent
import com.torrevik.data.models.InvestmentEvent
import com.torrevik.data.models.InvestmentWithdrawalEvent
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UpcomingSavingsEvent
import com.torrevik.data.models.UpcomingTransferEvent
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UpcomingTransferDetailPresenter(
    private var view: UpcomingEventsView?,
    private val investmentRepository: InvestmentsFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val bellaTiaRepository: ZenleDorUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory
) : InvestmentEventView {

    /**
     * Holds the investment cancel coroutine. showEventsEmpty cancels it before relaunching, and
     * detachView cancels and clears it.
     */
    private var cancelJob: Job? = null
    private var savingsCancelJob: Job? = null
    /**
     * Only one detail load runs at a time: each load method cancels the previous job before
     * assigning a new one.
     */
    private var loadJob: Job? = null
    private val scope = MainScope()

    /**
     * Set by showEventDetails and read later by showEventsEmpty to decide what to cancel.
     * transferEvent is stored but never cancelled.
     */
    private var investmentEvent: InvestmentEvent? = null
    private var savingsEvent: UpcomingSavingsEvent? = null
    private var transferEvent: UpcomingTransferEvent? = null

    override fun showEventDetails(
        investmentEvent: InvestmentEvent?, savingsEvent: UpcomingSavingsEvent?,
        transferEvent: UpcomingTransferEvent?, transferState: InvestmentEvent.TransferState
    ) {
        this.investmentEvent = investmentEvent
        this.savingsEvent = savingsEvent
        this.transferEvent = transferEvent

        // Investment takes precedence over savings, and savings over transfer. If all three are
        // null, nothing is loaded, although the stored fields are still overwritten with nulls.
        if (investmentEvent != null) {
            loadInvestmentEventDetails(investmentEvent, transferState)
        } else if (savingsEvent != null) {
            loadSavingsEventDetails(savingsEvent, transferState)
        } else if (transferEvent != null) {
            loadTransferEventDetails(transferEvent)
        }
    }

    override fun showEventsEmpty() {
        // Cancels any earlier cancel coroutines first, so a repeated call does not leave two
        // requests for the same event running.
        cancelJob?.cancel()
        savingsCancelJob?.cancel()
        investmentEvent?.let {
            cancelInvestTransaction(it)
        }
        savingsEvent?.let {
            cancelSavingsTransaction(it)
        }
    }

    override fun detachView() {
        // Nulling the view turns every later view?. call, including the onSuccess callbacks, into
        // a no-op.
        view = null

        cancelJob?.cancel()
        cancelJob = null
        savingsCancelJob?.cancel()
        savingsCancelJob = null

        loadJob?.cancel()
        loadJob = null
    }

    private fun cancelSavingsTransaction(event: UpcomingSavingsEvent) {
        savingsCancelJob = scope.launch {
            // A null view or a false flag skips the cancel silently. The view is captured here for
            // the dialog, while onSuccess reads the field again, so a detach before success skips
            // finishActivity.
            if (view?.isUpcomingEnabled() == true) {
                val dialogView = view
                val errorMessageFactory = DialogMessage.ErrorMessage()
                val cancellingMessage = DialogMessage.PleaseWaitMessage()

                asyncHelper(
                    block = {
                        savingsGoalsRepository.cancelPendingSavingsEvents(event.id).fetch()
                        savingsGoalsRepository.syncSavingsGoals().getAllFromApi()
                    },
                    onSuccess = {
                        view?.finishActivity()
                    },
                    view = dialogView,
                    loadingMessage = cancellingMessage,
                    errorMessage = errorMessageFactory
                )
            }
        }
    }

    private fun loadInvestmentEventDetails(
        event: InvestmentEvent,
        transferState: InvestmentEvent.TransferState
    ) {
        // For a deposit, cancellability comes from the transferState passed in, being true only
        // for SCHEDULED. For a withdrawal, it comes from the event's own cancellable flag.
        val isCancellable = when (event) {
            is InvestmentDepositEvent -> transferState == InvestmentEvent.TransferState.SCHEDULED
            is InvestmentWithdrawalEvent -> event.cancellable
        }

        loadJob?.cancel()
        loadJob = scope.launch {
            val errorMessageFactory = DialogMessage.ErrorMessage()

            // The double-bang operators throw NullPointerException inside the block when goalId or
            // the disk result is null.
            asyncHelper(
                block = {
                    investmentRepository.updateInvestmentGoal(event.goalId!!).disk()!!
                },
                onSuccess = { investmentGoal ->
                    view?.showInvestmentEvent(investmentGoal, event, isCancellable)
                }, view = view,
                errorMessage = errorMessageFactory
            )
        }
    }

    private fun loadSavingsEventDetails(
        event: UpcomingSavingsEvent,
        transferState: InvestmentEvent.TransferState
    ) {
        // Savings events are cancellable only when the state passed in is SCHEDULED, whatever the
        // event itself holds.
        val isCancellable = transferState == InvestmentEvent.TransferState.SCHEDULED

        loadJob?.cancel()
        loadJob = scope.launch {
            val errorMessageFactory = DialogMessage.ErrorMessage()

            asyncHelper3(
                block1 = {
                    savingsGoalsRepository.observeSavingsGoalState(
                        event.savingsGoalId!!
                    ).getByIdFromDisk()!!
                },
                block2 = {
                    event.zenleDorId?.let {
                        // With a null zenleDorId this block yields null, and showSavingsEvent
                        // receives a null rule.
                        bellaTiaRepository.createCachedRule(it).loadRuleById()
                    }
                },
                block3 = {
                    event.accountId?.let {
                        // A null accountId gives a null account here, just as it does for the rule
                        // above.
                        accountRepository.createAccountDetail(it).disk()
                    }
                },
                onSuccess = { savingsGoal, zenleDor, account ->
                    view?.showSavingsEvent(
                        savingsGoal, zenleDor, event, account, isCancellable
                    )
                }, view = view, errorMessage = errorMessageFactory
            )
        }
    }

    private fun loadTransferEventDetails(event: UpcomingTransferEvent) {
        loadJob?.cancel()
        loadJob = scope.launch {
            val errorMessageFactory = DialogMessage.ErrorMessage()

            // Reads the cached goals from disk, keeps those whose id is in event.savingsGoalIds,
            // and sorts them by descending id. For example, cached ids 2, 5 and 9 with event ids
            // {5, 9} produce [9, 5].
            asyncHelper2(
                block1 = {
                    savingsGoalsRepository.syncSavingsGoals()
                        .getAllFromDisk()
                        .filter { event.savingsGoalIds.contains(it.id) }
                        .sortedWith(SavingsGoalIdComparator())
                },
                block2 = {
                    event.accountId?.let {
                        accountRepository.createAccountDetail(it).disk()
                    }
                },
                onSuccess = { savingsGoals, account ->
                    view?.showTransferEvent(event, savingsGoals, account, false)
                }, view = view, errorMessage = errorMessageFactory
            )
        }
    }

    private fun cancelInvestTransaction(event: InvestmentEvent) {
        // Deposits are gated on isUpcomingEnabled and withdrawals on isInvestmentEnabled. If the
        // flag is false or the view is null, no request is made.
        cancelJob = scope.launch {
            when (event) {
                is InvestmentDepositEvent -> {
                    if (view?.isUpcomingEnabled() == true) {
                        cancelInvestmentEventDeposit(event.eventId)
                    }
                }
                is InvestmentWithdrawalEvent -> {
                    if (view?.isInvestmentEnabled() == true)
                        cancelInvestmentWithdrawalEvent(event.eventId)
                }
            }
        }
    }

    private suspend fun cancelInvestmentEventDeposit(scheduledDepositId: Long) {
        val errorMessageFactory = DialogMessage.ErrorMessage()
        val cancellingMessage = DialogMessage.PleaseWaitMessage()

        // Sends the request for the given id through .api() and shows the please-wait message
        // while it runs. On success it finishes the activity.
        asyncHelper(
            block = {
                investmentRepository.getInvestmentEvent(scheduledDepositId).api()
            },
            onSuccess = { view?.finishActivity() },
            view = view, loadingMessage = cancellingMessage, errorMessage = errorMessageFactory
        )
    }

    private suspend fun cancelInvestmentWithdrawalEvent(withdrawalId: Long) {
        val errorMessageFactory = DialogMessage.ErrorMessage()
        val cancellingMessage = DialogMessage.PleaseWaitMessage()

        // Same flow as the deposit case, but it goes through getInvestmentEvents with the
        // withdrawal id.
        asyncHelper(
            block = {
                investmentRepository.getInvestmentEvents(withdrawalId).api()
            },
            onSuccess = { view?.finishActivity() },
            view = view, loadingMessage = cancellingMessage, errorMessage = errorMessageFactory
        )
    }

    // Orders savings goals by descending id value.
    private class SavingsGoalIdComparator : Comparator<SavingsGoal> {
        override fun compare(left: SavingsGoal, right: SavingsGoal): Int {
            // The arguments are swapped to reverse the order. For example, comparing id 3 with id
            // 7 returns a positive value, so 7 sorts before 3.
            return compareValues(right.id.value, left.id.value)
        }
    }
}
