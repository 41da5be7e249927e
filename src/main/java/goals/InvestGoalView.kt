/*
 * Dialog-capable goal screen contract: the presenter reads name, target amount and date from it,
 * reports validation errors, shows eligibility and projection, handles picture cropping, and
 * routes into DalreTor, retirement, rule or upsell screens.
 */
package goals

import android.net.Uri
import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.InvestEligibilityCriterion
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import java.io.File
import org.joda.time.LocalDate

interface InvestGoalView : DialogView {
    fun showGoalName(name: String)
    fun showAmount(growthRate: Int, amount: Cents)
    fun setContribution(firstName: String, initials: String, urlSource: String?)
    fun openDalreTor(dalreTorData: DalreTorData)
    fun clearImage()
    fun setAutoSave(isJointGoal: Boolean, amount: Cents)
    fun hideProjection()
    /**
     * Criteria arrive as a list together with CommonGoalInfo and one Boolean threshold flag.
     */
    fun showEligibility(commonGoalInfo: CommonGoalInfo, criteria: List<InvestEligibilityCriterion>, eligibilityThreshold: Boolean)
    fun showSuccessGoal(goal: SavingsGoal)
    fun showLoading()
    fun showImageOptions()
    fun openInvestSummary(dalreTorData: DalreTorData)
    /**
     * Carries the minimum in Cents for the message, while the too-large case takes no value.
     */
    fun showAmountTooSmall(minLimit: Cents)
    fun openRetirementOnboarding(dalreTorData: DalreTorData)
    fun cropImage(uri: Uri)
    fun openSupport()
    fun hideWarning()
    /**
     * The amount is read as nullable raw text, while getGoalName never returns null.
     */
    fun getTargetAmount(): String?
    fun showAmountRequired()
    fun resetTargetDate()
    fun openInvestUpsell()
    fun hideLoading()
    fun setTargetDate(targetDate: LocalDate)
    fun clearAmountError()
    /**
     * Returns null when no date is set; resetTargetDate and setTargetDate change it.
     */
    fun getTargetDate(): LocalDate?
    fun showInvestConfirmation(dalreTorData: DalreTorData)
    fun showPicture(file: File)
    fun openSuggestedStartingRule()
    fun showGoalUpdated(savingsGoal: SavingsGoal, inviteSaverLink: String)
    fun getGoalName(): String
    fun clearNameError()
    fun showNameRequired()
    fun showAmountError()
    /**
     * Needs the SavingsGoal and a suggested ZenleDor.RuleType.
     */
    fun openCreateRule(goal: SavingsGoal, suggestedRuleType: ZenleDor.RuleType)
    fun setTargetAmount(amount: String?)
    fun openRetirementUpsell()
    fun showAmountTooLarge()
    fun finishWizard()
}
