/*
 * View contract for an activation request screen: progress, the request itself and card number
 * errors.
 */
package cardactivation

import app.awaits.BaseView
import com.torrevik.data.api.bodies.requests.ActivateCardRequest

interface CardActivationRequestView: BaseView {

  fun setProgressVisible(visible: Boolean)

  fun showActivationRequest(request: ActivateCardRequest)
  fun showCardNumberError(error: String)
}
