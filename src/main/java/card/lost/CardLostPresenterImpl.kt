/*
 * Loads the customer's addresses in a main-thread coroutine and shows one address as multi-line
 * text. It passes a fetch lambda, a result lambda, the current view and please-wait and error
 * messages to asyncHelper. Only the latest load's job is kept, and detachView cancels it and drops
 * the view.
 */
package card.lost

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.customer.provider.CustomerUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CardLostPresenterImpl(
    view: CardLostView,
    private val customerRepository: CustomerUseCaseFactory
) : CardLostPresenter {
    private var view: CardLostView? = view
    private var loadJob: Job? = null
    /**
     * MainScope runs launched coroutines on the main dispatcher, so the result lambda can touch
     * the view.
     */
    private val coroutineScope = MainScope()

    override fun loadMailingAddress() {
        // Cancelling the earlier job means only the most recent call can deliver an address.
        loadJob?.cancel()
        loadJob =
            coroutineScope.launch {
                asyncHelper(
                    {
                        customerRepository.createCustomerAddresses().getCustomerAddresses()
                    }, {
                        // If neither address gives text, null is passed, which the String?
                        // parameter accepts.
                        val addresses = it
                        // Falls back to the residential address when no mailing text is available
                        view?.showMailingAddress(
                            addresses.mailing?.buildMultiLineString()
                                ?: addresses.residential?.buildMultiLineString()
                        )
                    },
                    view = view,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
    }

    /**
     * Only the current job is cancelled here; coroutineScope itself stays active.
     */
    override fun detachView() {
        loadJob?.cancel()
        loadJob = null
        view = null
    }
}
