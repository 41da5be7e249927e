/*
 * Collects card activation input. Each card-number entry replaces last4Digits in a new copy of the
 * request, and the activate click hands the current request to the view. Expiry input switches
 * progress visibility only when its length crosses four characters.
 */
package card.activation

import cardactivation.CardActivationRequestView
import cardactivation.CardDetailsPresenter
import com.torrevik.data.api.bodies.requests.ActivateCardRequest

class CardNumberPresenter(view : CardActivationRequestView
,private var request : ActivateCardRequest)  : CardDetailsPresenter {
    /**
     * Remembers the last threshold state, so setProgressVisible is called only on a change and not
     * on every keystroke.
     */
    private var verified = false
    private var view: CardActivationRequestView? = view

    init {
        view.showCardNumberError("")
    }

    override fun onCardNumberEntered(numbers: String) {
        request = request.copy(last4Digits=numbers)
    }
    override fun onActivateClicked() {
        view?.showActivationRequest(request)
    }

    override fun onExpiryEntered(input: String) {
        // Parsed as (length >= 4) != verified. "123" then "1234" switches it on; "12345" stays on.
        if ((input.length >= 4) != verified) {
            verified = input.length >= 4
            view?.setProgressVisible(verified)
        }
        view?.showCardNumberError(input)
    }

    override fun detachView() {
        view = null
    }
}
