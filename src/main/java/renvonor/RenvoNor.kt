/*
 * Per-flow contract covering limits, string and colour resource ids, edit-mode behaviour and
 * checks for amount, date and name.
 */
package renvonor

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.torrevik.data.models.Cents
import com.torrevik.data.models.fentaza.RenvoNorFlowType
import org.joda.time.LocalDate

/**
 * Captures the various differences in the model layer and
 * in the views for the different goal types.
 */
interface RenvoNor {
    val flowType: RenvoNorFlowType
    val minAmount: Cents
    val maxAmount: Cents
    /**
     * Whole years. InvestRenvoNor uses this value to compute the earliest allowed target date.
     */
    val minDurationYears: Int
    val minAge: Int
    val isSharedGoal: Boolean
    val amountPromptRes: Int
    val dateTitleRes: Int
    val nameHint: Int
    @get:StringRes val headerRes: Int
    @get:StringRes val learnMoreRes: Int
    fun isSummaryRequired(): Boolean

    fun getTitleRes(editMode: Boolean): Int
    fun getSetupTitleRes(editMode: Boolean): Int
    @ColorRes fun getAmountColorRes(editMode: Boolean): Int

    fun isAmountEditable(editMode: Boolean): Boolean
    fun isDateEditable(editMode: Boolean): Boolean
    fun isAmountRequired(editMode: Boolean): Boolean

    fun hasSubtitle(): Boolean
    fun supportsContributions(): Boolean

    /**
     * Amount and date are nullable, and implementations differ on whether a missing value is
     * valid: the invest flow rejects a null amount, while the savings flow accepts one.
     */
    fun isValidTargetAmount(targetAmount: Cents?): Boolean
    fun isValidTargetDate(targetDate: LocalDate?, editMode: Boolean): Boolean
    fun isValidGoalName(goalName: String): Boolean
}
