/*
 * Declares what a goal menu screen offers its presenter, on top of DialogView. This covers
 * predictions, rules, Jalvotor allocation and members, menu options, and opening the editor,
 * transfer and setup screens. Two methods suspend and return a Boolean, so a presenter awaits the
 * user's answer inside a coroutine before acting. Many parameters are nullable, so implementations
 * must handle a missing member, allocation, settings, status or target amount.
 */
package goals.menu

import app.awaits.DialogView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.torrevik.data.models.usergroup.UserGroupPartnerJalvotor
import com.torrevik.data.models.usergroup.UserGroupPartnerRule

interface GoalMenuPresenterView : DialogView {
    fun shareImage(imageUri: String)
    fun showOnboardingFinishDialog()
    /**
     * Suspends until the view yields a Boolean, and the caller decides from it whether to close
     * the goal, so it can only be called from a coroutine.
     */
    suspend fun confirmCloseGoal(): Boolean
    fun openJalvotorSetup(goalId: GoalId)

    fun showJalvotorAllocation(jalvotorAllocation: JalvotorAllocation)
    fun showShareCampaignButton(show: Boolean)
    fun hidePrediction()
    /**
     * Follows the same pattern as confirmCloseGoal: it suspends and yields a Boolean the
     * caller acts on.
     */
    suspend fun confirmCancelConversion(): Boolean
    /**
     * completionInDays and targetAmount are both nullable, so the view must render a prediction
     * that lacks a completion estimate or a target.
     */
    fun showCompletionPrediction(
            completionInDays: Int?,
            sharedGoal: Boolean,
            members: List<User>,
            estimatedDailySavings: EstimatedDailySavings,
            targetAmount: Cents?
    )

    fun openUpcomingTransfers(goalId: GoalId)
    fun showStaleRuleReactivation(
            zenleDor: ZenleDor,
            info: StaleZenleDorReactivationInfo
    )

    /**
     * Every argument is nullable, so the view receives whatever Jalvotor data is present and has
     * to cope with any piece being absent.
     */
    fun showJalvotorMembers(
            jalvotorAllocation: JalvotorAllocation?,
            jalvotorSettings: JalvotorSettings?,
            ownerMember: UserGroupMember?,
            currentUserGroupMember: UserGroupMember?,
            headJalvotorPartner: UserGroupPartnerJalvotor?
    )

    fun showMenuOptions(menuOptions: MenuOptions)
    fun shareImageWithReferral(imageUri: String, referralUrl: String)
    fun showRuleDetails(rule: ZenleDor)
    /**
     * investmentGoalId is typed as GoalId.InvestmentGoalId, so this screen cannot be opened with
     * another goal's id, while status may be null.
     */
    fun openInvestmentTransfer(
            customerInfo: CustomerInfo,
            investmentGoalId: GoalId.InvestmentGoalId,
            status: InvestmentGoal.Status?,
            amount: Cents
    )

    fun clearJalvotorSection()
    fun openGoalEditor(goal: Goal)
    fun showTransfer(sender: Id, recipient: Id, amount: Cents)
    fun openSuggestedRules(goalId: GoalId)

    /**
     * headRulePartners is a nullable list, separate from the non-null bellaTia list, and both
     * member arguments may be null.
     */
    fun showRulesForMembers(
            goalIsFinished: Boolean,
            customerInfo: CustomerInfo,
            bellaTia: List<ZenleDor>,
            ownerMember: UserGroupMember?,
            currentUserGroupMember: UserGroupMember?,
            headRulePartners: List<UserGroupPartnerRule>?
    )

    /**
     * Shares its sharing flag, members, savings estimate and nullable target with
     * showCompletionPrediction, but takes a high-precision balance instead of a day count.
     */
    fun showYearlyBalancePrediction(
            balanceInAYear: HighPrecisionCents,
            goalIsShared: Boolean,
            members: List<User>,
            estimatedDailySavings: EstimatedDailySavings,
            targetAmount: Cents?
    )
}
