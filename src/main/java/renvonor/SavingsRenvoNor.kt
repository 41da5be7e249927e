/*
 * Rules for the plain savings flow, which JointRenvoNor reuses through delegation: an amount from
 * zero to one billion dollars with null accepted, any target date, a non-blank name, and amount
 * and date never editable. Edit mode is supported for the title and setup title, which switch to
 * edit wording. The header and learn-more resources are unavailable and throw.
 */
package renvonor

import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

class SavingsRenvoNor : RenvoNor {

    override fun isValidTargetAmount(targetAmount: Cents?): Boolean {
        // Null passes via run, and a present amount must fall within MIN_AMOUNT to MAX_AMOUNT by
        // Cents.isBetween. Changing these bounds also changes joint goals.
        return targetAmount?.isBetween(MIN_AMOUNT, MAX_AMOUNT) ?: run { true }
    }

    /**
     * Unlike DefaultRenvoNor, edit mode returns a title instead of throwing.
     */
    override fun getTitleRes(editMode: Boolean): Int {
        if (editMode) {
            return R.string.edit_goal_title
        } else {
            return R.string.create_savings_goal_title
        }
    }

    override fun isValidGoalName(goalName: String): Boolean {
        // Whitespace-only names fail, because isNotBlank ignores whitespace.
        return goalName.isNotBlank();
    }

    companion object {
        private val MIN_AMOUNT = Cents.zero
        private val MAX_AMOUNT = Cents.fromDollars(1_000_000_000)
    }

    override val isSharedGoal: Boolean
        get() = false
    override val flowType: RenvoNorFlowType
        get() = RenvoNorFlowType.SAVINGS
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
        get() = R.string.how_much_would_you_like_to_save
    override val dateTitleRes: Int
        get() = R.string.when_would_you_like_to_save_it_by
    /**
     * Both throw; JointRenvoNor overrides them instead of delegating.
     */
    override val headerRes: Int
        @StringRes get() = throw UnsupportedOperationException()
    override val learnMoreRes: Int
        @StringRes get() = throw UnsupportedOperationException()

    override fun getAmountColorRes(editMode: Boolean): Int {
        return R.color.primary_text
    }

    override fun getSetupTitleRes(editMode: Boolean): Int {
        if (editMode) {
            return R.string.save_goal_details
        } else {
            return R.string.set_up_savings_goal
        }
    }

    override fun hasSubtitle() = false

    override fun supportsContributions() = false

    override fun isAmountEditable(editMode: Boolean) = false

    /**
     * Never required in either mode. JointRenvoNor replaces this rule with its own.
     */
    override fun isAmountRequired(editMode: Boolean) = false

    override fun isDateEditable(editMode: Boolean) = false

    override fun isSummaryRequired() = true

    /**
     * Accepts null and any date, since this flow has no minimum duration.
     */
    override fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean) = true
}
