/*
 * Rules for the retirement flow: fixed create and setup titles in both modes, amount and date
 * never editable, no summary, and every check except the name check returning true. The ten-dollar
 * to one-billion-dollar limits and the five-year duration are exposed only as properties. The
 * validation methods here do not apply them.
 */
package renvonor

import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

class RetirementRenvoNor : RenvoNor {

    override val isSharedGoal: Boolean
        get() = false
    override val flowType: RenvoNorFlowType
        get() = RenvoNorFlowType.RETIREMENT
    override val minAmount: Cents
        get() = MIN_AMOUNT
    override val maxAmount: Cents
        get() = MAX_AMOUNT
    override val minDurationYears: Int
        get() = 5
    override val minAge: Int
        get() = 0
    override val nameHint: Int
        get() = R.string.name_your_goal
    override val amountPromptRes: Int
        get() = R.string.how_much_would_you_like_to_save
    override val dateTitleRes: Int
        get() = R.string.when_would_you_like_to_save_it_by
    override val headerRes: Int
        @StringRes get() = R.string.create_retirement_goal_header_text
    override val learnMoreRes: Int
        @StringRes get() = R.string.create_retirement_goal_learn_more_text

    override fun getAmountColorRes(editMode: Boolean): Int {
        if (editMode) {
            return R.color.torrevik_lumin_60
        } else {
            return R.color.primary_text
        }
    }

    /**
     * Ignores editMode, unlike InvestRenvoNor, so the same titles appear while editing.
     */
    override fun getTitleRes(editMode: Boolean) = R.string.create_retirement_goal_title
    override fun getSetupTitleRes(editMode: Boolean) = R.string.set_up_retirement_goal

    override fun hasSubtitle() = true
    override fun supportsContributions() = true
    override fun isAmountEditable(editMode: Boolean) = false
    /**
     * An amount is required only when creating, even though it is never editable.
     */
    override fun isAmountRequired(editMode: Boolean) = !editMode
    override fun isDateEditable(editMode: Boolean) = false
    override fun isSummaryRequired() = false
    override fun isValidGoalName(goalName: String): Boolean {
        return goalName.isNotBlank()
    }

    override fun isValidTargetAmount(targetAmount: Cents?): Boolean {
        // Accepts null and any value. MIN_AMOUNT and MAX_AMOUNT are reported only through
        // minAmount and maxAmount.
        return true
    }

    override fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean): Boolean {
        // Accepts any date, so minDurationYears is not enforced here.
        return true
    }

    companion object {
        private val MIN_AMOUNT = Cents.fromDollars(10)
        private val MAX_AMOUNT = Cents.fromDollars(1_000_000_000)
    }
}
