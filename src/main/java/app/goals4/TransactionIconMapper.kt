/*
 * Chooses the drawable for a transaction, through the only public entry, getTransactionIconRes. A
 * missing transaction, or one without a classification type, gets a transfer icon chosen by the
 * sign of its amount. Otherwise the classification type selects the icon. Rule transfers go one
 * level further and get an icon for their single rule type.
 */
package app.goals4

import androidx.annotation.DrawableRes
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.TransactionClassificationType
import com.torrevik.data.models.rules.ZenleDor

object TransactionIconMapper {


    @DrawableRes
    private fun getTransferIconForAmount(transactionAmount: Cents): Int {
        // Only a strictly positive amount gets the deposit icon; zero and negative amounts get the
        // withdrawal icon.
        return if (transactionAmount.isGreaterThanZero())
            R.drawable.transaction_class_internal_transfer_deposit
        else
            R.drawable.transaction_class_internal_transfer_withdrawal
    }

    @DrawableRes
    private fun getClassificationIcon(metadata: Transaction.Metadata): Int {
        // Classification types not listed here fall through to ic_dollar.
        return when (metadata.classificationType) {
            TransactionClassificationType.GOAL_DEPOSIT -> R.drawable.transaction_class_goal_deposit
            TransactionClassificationType.GOAL_WITHDRAWAL -> R.drawable.transaction_class_goal_withdrawal
            TransactionClassificationType.TORREVIK_INCENTIVE -> R.drawable.transaction_class_torrevik_incentive
            TransactionClassificationType.CHECK_PAYMENT -> R.drawable.transaction_class_check_payment
            TransactionClassificationType.INTEREST -> R.drawable.transaction_class_interest
            TransactionClassificationType.CARD_PURCHASE -> R.drawable.transaction_class_card_purchase_card_purchase
            TransactionClassificationType.BACKUP_WITHHOLDING -> R.drawable.transaction_class_backup_withholding
            // A classified internal transfer always gets the deposit icon, whatever the sign of
            // its amount.
            TransactionClassificationType.INTERNAL_TRANSFER -> R.drawable.transaction_class_internal_transfer_deposit
            TransactionClassificationType.RULE_TRANSFER -> getRuleTypeIcon(metadata)
            TransactionClassificationType.JALVOTOR_DEPOSIT -> R.drawable.ic_transaction_payday_jalvotor
            else -> R.drawable.ic_dollar
        }
    }

    private fun getTransactionIcon(metadata: Transaction.Metadata?, transactionAmount: Cents): Int {
        // Covers both null metadata and metadata without a classification type; in the else branch
        // metadata is known to be non-null.
        return if (metadata?.classificationType == null)
            getTransferIconForAmount(transactionAmount)
        else
            getClassificationIcon(metadata)
    }

    @DrawableRes
    private fun getRuleIcon(type: ZenleDor.RuleType): Int {
        return when (type) {
            ZenleDor.RuleType.Roundup -> R.drawable.rule_round_up
            ZenleDor.RuleType.AutoSave -> R.drawable.rule_auto_save
            ZenleDor.RuleType.Penalty -> R.drawable.rule_penalty
            ZenleDor.RuleType.PlaceBudget -> R.drawable.rule_place_budget
            ZenleDor.RuleType.Payday -> R.drawable.rule_payday
            ZenleDor.RuleType.Moves -> R.drawable.rule_moves
            ZenleDor.RuleType.FiftyTwoWeekChallenge -> R.drawable.rule_52_week
            ZenleDor.RuleType.IncomeTax -> R.drawable.rule_income_tax
            // The four AppleHealth rule types share one icon; any rule type not listed gets the
            // placeholder.
            ZenleDor.RuleType.AppleHealthSteps,
            ZenleDor.RuleType.AppleHealthStandHours,
            ZenleDor.RuleType.AppleHealthWalkRunDistance,
            ZenleDor.RuleType.AppleHealthWorkoutMinutes -> R.drawable.ic_rule_apple_health

            else -> R.drawable.ic_torrevik_placeholder
        }
    }

    @DrawableRes
    private fun getRuleTypeIcon(metadata: Transaction.Metadata): Int {
        val ruleTypes = metadata.ruleTypes
        // Only a list with exactly one rule type maps to a rule icon; null, empty or multi-rule
        // lists use the goal deposit icon.
        if (ruleTypes != null && ruleTypes.size == 1) {
            return getRuleIcon(ruleTypes.single())
        }
        return R.drawable.transaction_class_goal_deposit
    }

    @DrawableRes
    fun getTransactionIconRes(transaction: Transaction?): Int {
        return if (transaction == null) {
            // A null transaction is treated as a zero amount, so it gets the withdrawal transfer
            // icon.
            getTransferIconForAmount(Cents.zero)
        } else {
            getTransactionIcon(transaction.metadata, transaction.amount)
        }
    }
}
