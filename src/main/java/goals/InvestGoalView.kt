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
import org.joda.time.LocalDate as m_2

/**
 * Screen for one savings goal. Read methods return null when nothing can be read, and callers must
 * handle that.
 */
interface InvestGoalView : DialogView {
    fun showGoalName(name: String)
    fun showGoalProgress(progress: Int, amount: Cents)
    fun showGoalTitle(title: String, subtitle: String, description: String)
    fun openPortfolioSetup(data: DalreTorData)
    fun showLoadingSpinner()
    fun showAutoSave(enabled: Boolean, amount: Cents)
    fun hideLoadingSpinner()
    fun showCriteria(goalInfo: CommonGoalInfo, criteria: List<InvestEligibilityCriterion>, eligible: Boolean)
    fun showInvestmentGoal(goal: SavingsGoal)
    fun showLoading()
    fun showNoteDialog()
    fun openIntroduction(data: DalreTorData)
    fun showAddedAmount(amount: Cents)
    fun openOnboarding(data: DalreTorData)
    fun showReceipt(receipt: Uri)
    fun requestPermission()
    fun hideWarning()
    /**
     * Returns raw text or null; parsing and validation are left to the caller.
     */
    fun readTargetAmount(): String?
    fun showEligibilityError()
    fun closeScreen()
    fun promptEnableConditionalSaving()
    fun hideLoading()
    fun showTargetDate(date: m_2)
    fun showSaveError()
    /**
     * Returns the picked value, or null when there is none; callers must handle null.
     */
    fun openDatePicker(): m_2?
    fun openInvestIntro(data: DalreTorData)
    fun showGoalImage(image: File)
    fun showImagePicker()
    /**
     * Opens the goal, passing the goal and its text together.
     */
    fun openGoal(goal: SavingsGoal, text: String)
    fun readGoalName(): String?
    fun showTargetDateError()
    fun showNameError()
    fun showAmountError()
    /**
     * The rule type is paired with the goal it applies to.
     */
    fun setAutoSaveType(goal: SavingsGoal, ruleType: ZenleDor.RuleType)
    fun showWarning(message: String)
    fun showDeleteConfirmation()
    fun openCamera()
    fun finishWithResult()
}
