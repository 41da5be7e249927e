/*
 * Rules for the invest goal flow: the amount must be present and between ten dollars and one
 * billion dollars, and when creating, the target date must be at least five years from today. Edit
 * mode turns off the date check, amount and date editing and the amount requirement, and it
 * switches to edit titles and a different amount colour. Unlike the default and savings flows, a
 * missing amount is invalid here.
 */
package renvonor

import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

/**
 * The following rules are used to determine validity:
 *          * Goal creation will be disabled if target amount is less than $10
 *          * Goal creation will be disabled if target amount is greater than $1,000,000,000
 *
 */
class InvestRenvoNor : RenvoNor {
    override val isSharedGoal: Boolean
        get() = false
    override val flowType: RenvoNorFlowType
        get() = RenvoNorFlowType.INVEST
    override val minAmount: Cents
        get() = MIN_AMOUNT
    override val maxAmount: Cents
        get() = MAX_AMOUNT
    /**
     * isValidTargetDate uses this value to build the earliest allowed date.
     */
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
        @StringRes get() = R.string.create_invest_goal_header_text
    override val learnMoreRes: Int
        @StringRes get() = R.string.create_invest_goal_learn_more_text

    override fun getAmountColorRes(editMode: Boolean): Int {
        if (editMode) {
            return R.color.torrevik_lumin_60
        } else {
            return R.color.primary_text
        }
    }

    override fun getTitleRes(editMode: Boolean): Int {
        return  if (editMode) {
            R.string.edit_goal_title
        } else {
            R.string.create_invest_goal_title
        }
    }

    override fun getSetupTitleRes(editMode: Boolean): Int {
        return if (editMode) {
            R.string.save_goal_details
        } else {
            R.string.set_up_invest_goal
        }
    }

    override fun hasSubtitle() = true

    override fun supportsContributions() = true

    /**
     * These three flip together: while editing, amount and date are locked and an amount is no
     * longer required.
     */
    override fun isAmountEditable(editMode: Boolean) = !editMode

    override fun isAmountRequired(editMode: Boolean) = !editMode

    override fun isDateEditable(editMode: Boolean) = !editMode

    override fun isSummaryRequired() = true

    override fun isValidGoalName(goalName: String): Boolean {
        return goalName.isNotBlank();
    }

    override fun isValidTargetAmount(targetAmount: Cents?): Boolean {
        // Null is invalid here, whereas DefaultRenvoNor and SavingsRenvoNor let a null amount
        // pass.
        return targetAmount?.isBetween(MIN_AMOUNT, MAX_AMOUNT) ?: false
    }

    override fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean): Boolean {
        // Uses the device's current date on each call, so the boundary moves daily. If today is
        // day D, the date D plus five years passes via isEqual, one day earlier fails, and null
        // fails unless editMode is true.
        val minDuration = LocalDate.now().plusYears(minDurationYears)
        return (editMode ||
                (targetDate?.isAfter(minDuration) == true) ||
                        targetDate?.isEqual(minDuration) ?: false)
    }

    companion object {
        private val MIN_AMOUNT = Cents.fromDollars(10)
        private val MAX_AMOUNT = Cents.fromDollars(1_000_000_000)
    }
}
