/*
 * Declares what the eligibility presenter can make the screen do: open onboarding or its progress,
 * the upsell, or the time horizon picker, and open a goal screen or rule creation for a savings
 * goal id.
 */
package app.investment.views

import app.awaits.DialogView
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable

/**
 * The invest eligibility screen as its presenter drives it.
 */
interface InvestEligibilityView : DialogView {
    fun openOnboardingProgress(dalreTorData: DalreTorData)
    /**
     * The user's answer comes back as a stream that the presenter subscribes to.
     */
    fun confirmConversion(): Observable<Boolean>
    fun openUpsell()
    fun openOnboarding(investData: DalreTorData)
    fun openTimeHorizonPicker(commonGoalInfo: CommonGoalInfo)
    fun openSolteVio(savingsGoalId: GoalId.SavingsGoalId)
    fun openCreateRule(ruleType: ZenleDor.RuleType, savingsGoalId: GoalId.SavingsGoalId)
}
