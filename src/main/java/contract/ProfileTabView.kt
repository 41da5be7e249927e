package contract

import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.CustomerInfo

/**
 * The profile tab as ProfileTabPresenter drives it: the header, card and membership rows, the
 * rows shown or hidden by capability, and where each row leads.
 */
interface ProfileTabView : DialogView {
    val nextGoalName: String

    fun referralIntent(referralLink: String, nextGoalName: String)

    fun updateHeader(user: User)

    fun updateMyCardView(customerInfo: CustomerInfo)

    fun hasCreatedLoans(response: HasCreatedLoansResponse?)

    fun updateValidMembershipView()

    fun updateExpiredMembershipView()

    fun updateOptInMembershipView()

    fun hideMembershipView()

    fun showMelnoFen()

    fun hideMelnoFen()

    fun showMissions()

    fun hideMissions()

    fun showMelvaTec()

    fun showUpsellForAlbeTor(upsell: UserGroupConversionUpsell)

    fun goToAdaBot(configuration: Map<String, String>)

    fun goToInviteFriends()

    fun goToMelnoFenDetails()

    fun goToMelnoFenUpsell()

    fun goToMissions()

    fun loadSpinwheelDashboard()

    fun loadSpinwheelIntroScreen()
}
