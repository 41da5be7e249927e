/*
 * Lists the navigation calls a membership screen offers, plus onResume and a call showing an
 * ActiveMembership.
 */
package app.membership.ui

import app.awaits.BasePresenter
import com.torrevik.data.models.membership.ActiveMembership

interface MembershipView : BasePresenter {

  fun showPaymentSetup()

  fun showPlans()

  fun showFeatures()

  fun onResume()

  fun showContribution()

  fun showRenewal()

  fun showActiveMembership(activeMembership: ActiveMembership)
}
