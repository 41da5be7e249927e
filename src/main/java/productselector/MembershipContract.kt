/*
 * What the product selector screen asks of its presenter as the user picks plans and ends
 * onboarding, plus teardown.
 */
package productselector

import com.torrevik.data.models.membership.AvailableMembership

interface MembershipContract {

  fun onPlanClicked(selected: AvailableMembership)

  fun onActionSelected(onboardingAction: Int, selectedPlan: AvailableMembership)

  fun finishOnboarding()

  fun dispose()
}
