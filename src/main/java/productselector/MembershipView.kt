/*
 * The product selector screen as its presenter drives it. It covers loading state, the plan list,
 * one of several tier headers, a footer, an action button that reads upgrade, downgrade or
 * continue or is hidden, and exits to onboarding, spending introduction or bank linking.
 */
package productselector

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.MembershipPreview
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.UpcomingMembership
import io.reactivex.Observable

interface MembershipView : BaseView {

  fun showProgress(loading: Boolean)

  /**
   * The active membership is always given, and the upcoming one may be null.
   */
  fun showMemberships(availableMemberships: List<AvailableMembership>, activeMembership: ActiveMembership, upcomingMembership: UpcomingMembership?)

  /**
   * Unlike the other calls, this returns an Observable of Boolean that the caller subscribes to.
   */
  fun loadPreview(selectedMembershipType: MembershipType.Value, membershipPreview: MembershipPreview): Observable<Boolean>

  fun openOnboarding()

  fun openSpendingIntroduction()

  fun openLinkBank()

  fun showTier1Header()

  fun showTier1InvestHeader()

  fun showTier1WstHeader()

  fun showTier2Header()

  fun showTier3Header()

  fun showFooter(membership: AvailableMembership)

  fun showUpgradeButton(name: String)

  fun showDowngradeButton(name: String)

  fun showContinueButton()

  fun hideActionButton()
}
