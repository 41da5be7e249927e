/*
 * Rules for the default goal flow: not shared, a target amount from zero to one billion dollars
 * with a missing amount counted as valid, any target date accepted, and neither amount nor date
 * editable. Only the create path is supported. The edit-mode variants of the title, setup title
 * and amount-required queries throw UnsupportedOperationException, as do the header and learn-more
 * resources, so callers must not reach them for this flow.
 */
package renvonor

import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

class DefaultRenvoNor : RenvoNor {

    override fun isValidTargetAmount(targetAmount: Cents?): Boolean {
        // A null amount yields true through the run block. Otherwise Cents.isBetween against
        // MIN_AMOUNT and MAX_AMOUNT decides.
        return targetAmount?.isBetween(MIN_AMOUNT, MAX_AMOUNT) ?: run { true }
    }

    override fun getTitleRes(editMode: Boolean): Int {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            return R.string.create_goal_title
        }
    }

    /**
     * An amount is never required when creating, which matches the null-accepting amount check
     * above.
     */
    override fun isAmountRequired(editMode: Boolean): Boolean {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            return false
        }
    }

    override fun isValidGoalName(goalName: String): Boolean {
        return goalName.isNotBlank();
    }

    companion object {
        private val MIN_AMOUNT = Cents.zero
        private val MAX_AMOUNT = Cents.fromDollars(1_000_000_000)
    }

    override val isSharedGoal: Boolean
        get() = false
    override val flowType: RenvoNorFlowType
        get() = RenvoNorFlowType.DEFAULT
    override val minAmount: Cents
        get() = MIN_AMOUNT
    override val maxAmount: Cents
        get() = MAX_AMOUNT
    override val minDurationYears: Int
        get() = 0
    override val minAge: Int
        get() = 0
    override val nameHint: Int
        get() = R.string.name_your_goal
    override val amountPromptRes: Int
        get() = R.string.how_much_do_you_need
    override val dateTitleRes: Int
        get() = R.string.when_do_you_need_it
    override val headerRes: Int
        @StringRes get() = throw UnsupportedOperationException()
    override val learnMoreRes: Int
        @StringRes get() = throw UnsupportedOperationException()

    override fun getAmountColorRes(editMode: Boolean): Int {
        return R.color.primary_text
    }

    override fun getSetupTitleRes(editMode: Boolean): Int {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            return R.string.set_up_savings_goal
        }
    }

    override fun hasSubtitle() = false

    override fun supportsContributions() = false

    /**
     * Amount and date stay locked whatever editMode is, and a summary is always required.
     */
    override fun isAmountEditable(editMode: Boolean) = false

    override fun isDateEditable(editMode: Boolean) = false

    override fun isSummaryRequired() = true

    /**
     * Accepts any date, null included, and there is no minimum duration.
     */
    override fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean) = true
}
