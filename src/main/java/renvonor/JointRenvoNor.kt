/*
 * Joint goal rules built mostly by delegating to a private SavingsRenvoNor. It overrides only the
 * flow type, the amount prompt, the header and learn-more texts, the create and setup titles, and
 * whether an amount is required. Amount limits, acceptance of a null amount, and date and name
 * validation therefore follow the savings flow. Titles and the amount requirement do not support
 * edit mode and throw if asked for it.
 */
package renvonor

import androidx.annotation.StringRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

/**
 * The following rules are used to determine validity:
 *          Goal creation will be disabled if target amount is less than [minAmount]
 *          Goal creation will be disabled if target amount is greater than [maxAmount]
 */
class JointRenvoNor : RenvoNor {

    /**
     * Most rules delegate to this private SavingsRenvoNor, so changes there change joint goals
     * too.
     */
    private val savings = SavingsRenvoNor()

    override fun isValidTargetAmount(targetAmount: Cents?): Boolean {
        // Savings limits apply, zero to one billion dollars, and a null amount passes here.
        // Whether an amount is required is reported separately by isAmountRequired.
        return savings.isValidTargetAmount(targetAmount)
    }

    override fun getTitleRes(editMode: Boolean): Int {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            return R.string.create_joint_goal_title
        }
    }

    override fun isAmountRequired(editMode: Boolean): Boolean {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            // Differs from the savings flow, which never requires an amount.
            return true
        }
    }

    /**
     * Delegated, so it reports the savings value, false.
     */
    override val isSharedGoal: Boolean get() = savings.isSharedGoal
    override val flowType: RenvoNorFlowType get() = RenvoNorFlowType.JOINT
    override val minAmount: Cents get() = savings.minAmount
    override val maxAmount: Cents get() = savings.maxAmount
    override val minDurationYears: Int get() = savings.minDurationYears
    override val minAge: Int get() = savings.minAge
    override val nameHint: Int get() = savings.nameHint
    override val amountPromptRes: Int get() = R.string.how_much_will_each_person_save
    override val dateTitleRes: Int get() = savings.dateTitleRes
    override val headerRes: Int @StringRes get() = R.string.create_joint_goal_header_text
    override val learnMoreRes: Int @StringRes get() = R.string.create_joint_goal_learn_more_text

    override fun getAmountColorRes(editMode: Boolean) = savings.getAmountColorRes(editMode)

    override fun getSetupTitleRes(editMode: Boolean): Int {
        if (editMode) {
            throw UnsupportedOperationException()
        } else {
            return R.string.set_up_joint_goal
        }
    }

    override fun hasSubtitle() = savings.hasSubtitle()
    override fun supportsContributions() = savings.supportsContributions()
    override fun isAmountEditable(editMode: Boolean) = savings.isAmountEditable(editMode)
    override fun isDateEditable(editMode: Boolean) = savings.isDateEditable(editMode)
    override fun isSummaryRequired() = savings.isSummaryRequired()
    override fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean) = savings.isValidTargetDate(targetDate, editMode)
    override fun isValidGoalName(goalName: String) = savings.isValidGoalName(goalName)
}
