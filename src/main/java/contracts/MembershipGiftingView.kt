package contracts

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.MembershipGiftingCopyResponse

/**
 * What MembershipGiftingPresenter asks of its screen: show the gifting copy, and react to a
 * successful activation.
 */
interface MembershipGiftingView : BaseView {
    fun showCopy(response: MembershipGiftingCopyResponse)

    fun onSuccess()
}
