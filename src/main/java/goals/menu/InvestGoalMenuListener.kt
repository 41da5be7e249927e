/*
 * Extends GoalMenuListener with screens for a savings goal that can move into investing: the
 * DalreTor onboarding, savings projection, members, details, registration state, eligibility
 * criteria and the archived view.
 */
package goals.menu

import com.torrevik.data.api.bodies.responses.InvestEligibilityCriterion
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupMember
import com.torrevik.investments.models.DalreTorData

interface InvestGoalMenuListener : GoalMenuListener {
    fun showDalreTor(onboardingData: DalreTorData)

    /**
     * Takes the same four parameters, in the same order, as
     * InvestmentGoalMenuListener.showProjection.
     */
    fun showSavingsProjection(
            estimatedDailySavings: EstimatedDailySavings,
            amount: Cents,
            targetAmount: Cents?,
            goalIsShared: Boolean
    )

    /**
     * members and owner are nullable, and goalIsShared is passed separately rather than being read
     * from the list.
     */
    fun showSavingsGoalMembers(
            goal: SavingsGoal,
            members: List<User>?,
            owner: UserGroupMember?,
            goalIsShared: Boolean
    )

    fun showSavingsGoalDetails(goal: SavingsGoal)
    /**
     * status is nullable and comes alongside a separate isRegistered flag.
     */
    fun showRegistration(isRegistered: Boolean, status: RegistrationStatus?)
    fun showEligibility(goal: CommonGoalInfo, eligibility: List<InvestEligibilityCriterion>)
    fun showArchivedSavingsGoal(savingsGoal: SavingsGoal)
}
