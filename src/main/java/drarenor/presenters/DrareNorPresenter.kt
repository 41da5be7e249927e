/*
 * Loads the current recurring funding when created, shows its amount, and lets the user save a new
 * amount that also sets whether the transfer is on. Loads and saves run as coroutines through
 * asyncHelper and share one job slot, so starting either one cancels the job still pending. Every
 * view call goes through the nullable reference, which detachView clears, so later results reach
 * no view.
 */
package drarenor.presenters

import app.analytics2.AnalyticsTracker
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import money.MoneyFormatter
import app.ixmeto.DrareNorFactory
import app.support.view.DrareNorView
import app.support.view.SupportView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DrareNor
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DrareNorPresenter(
        view: DrareNorView, private val drareNorRepository: DrareNorFactory,
        private val tracking: AnalyticsTracker,
        private val initialAmount: Cents
) : SupportView {
    private var view: DrareNorView? = view
    /**
     * MainScope runs these coroutines on the main dispatcher, so funding and view are read and
     * written on the main thread.
     */
    private val scope = MainScope()

    override fun saveAmount(dollarString: String) {
        // Loads and saves share one job slot. Until a load has set funding, a save is ignored and
        // the load is restarted if it ended; afterwards a save cancels any earlier save and only
        // the newest request can update the view.
        if (funding == null) {
            if (updateJob?.isActive != true) updateView()
            return
        }
        updateJob?.cancel()
        updateJob = scope.launch {
            asyncHelper(
                    {
                        drareNorRepository.saveDrareNor(buildFunding(dollarString)).updateFunding()
                    },
                    { drareNor ->
                        funding = drareNor
                        // Logs whether the saved transfer is now on.
                        tracking.logDrareNorToggled(
                                DrareNor.State.ON == drareNor.state
                        )
                        view?.showLoading()
                    },
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    view = view
            )
        }
    }

    override fun detachView() {
        updateJob?.cancel()
        updateJob = null
        view = null
    }

    override fun onSkipMenuClicked() {
        view?.showLoading()
    }

    override fun onAmountEdited() {
        view?.showDrareNor(funding)
    }

    override fun onHelpClicked() {
        view?.showMessage("DebitTransfers")
    }

    /**
     * Stays null until the first load succeeds, and buildFunding relies on that check in
     * saveAmount.
     */
    private var funding: DrareNor? = null


    private var updateJob: Job? = null

    /**
     * This block must stay below the two fields, since initializers run in source order and moving
     * it above updateJob would let the `= null` initializer erase the job just launched.
     */
    init {
        this.updateView()
    }

    override fun onSkipButtonClicked() {
        view?.hideLoading()
    }

    private fun updateView() {
        updateJob?.cancel()
        updateJob = scope.launch {
            asyncHelper(
                    {
                        drareNorRepository.getRecurringFundings().fetchFunding()!!
                    },
                    {
                        funding = it
                        // Passes the display amount chosen by formatAmount to the view.
                        view?.showError(it.state.formatAmount(it.amount, initialAmount))
                        view?.showDrareNor(funding)
                    },
                    view = view
            )
        }
    }

    // Entering the amount that is already active turns the weekly transfer off; anything else turns it on.
    private fun buildFunding(dollarString: String): DrareNor {
        val currentAmount = funding!!.amount
        val currentState = funding!!.state
        val newAmount = Cents(MoneyFormatter.parseCents(dollarString))
        // For example, ON at 500 cents with 500 cents entered gives OFF, and ON with 700 entered
        // gives ON; any OFF state gives ON.
        val newState = if (DrareNor.State.ON == currentState && newAmount == currentAmount) DrareNor.State.OFF else DrareNor.State.ON
        return funding!!.copy(amount = newAmount, frequency = DrareNor.Frequency.WEEKLY, state = newState)
    }

    /**
     * When the state is OFF and the budget is above zero, the budget is shown; otherwise the
     * transfer amount is. Commas are removed from the formatted text.
     */
    private fun DrareNor.State.formatAmount(recurringTransferAmount: Cents, budgetAmount: Cents): String =
            MoneyFormatter.formatCentsWithFractions(
                    if (this == DrareNor.State.ON || !budgetAmount.isGreaterThanZero()) recurringTransferAmount else budgetAmount,
                    false
            ).replace(",", "")

    companion object
}
