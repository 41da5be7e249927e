/*
 * Wraps a savings goal or an investment goal in one common shape, so callers can read target
 * amount, target date, balances and the invest flag without knowing which kind they hold.
 * GoalWrapperFactory.wrap picks the subclass from the goal's id type and copies the matching
 * fields from the goal.
 */
package goals2

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import org.joda.time.LocalDate

sealed class GoalWrapper(
        open val targetAmount: Cents?,
        open val targetDate: LocalDate?,
        open val availableBalance: Cents?,
        open val aggregatedBalance: Cents?,
        open val isInvestGoal: Boolean
) {

    /**
     * Passes null to the parent and does not override targetDate, so a savings wrapper's
     * targetDate is always null.
     */
    data class SavingsGoalWrapper constructor(
            val goal: SavingsGoal,
            override val targetAmount: Cents?,
            override val availableBalance: Cents?,
            override val aggregatedBalance: Cents?,
            override val isInvestGoal: Boolean
    ): GoalWrapper(targetAmount, null, availableBalance, aggregatedBalance, isInvestGoal)

    data class InvestGoalWrapper constructor(
            val goal: InvestmentGoal,
            override val targetAmount: Cents?,
            override val targetDate: LocalDate?,
            override val availableBalance: Cents?,
            override val aggregatedBalance: Cents?,
            override val isInvestGoal: Boolean
    ) : GoalWrapper(targetAmount, targetDate, availableBalance, aggregatedBalance, isInvestGoal)

    companion object GoalWrapperFactory {
        /**
         * The when is exhaustive with no else branch. The cast assumes a goal's id type matches
         * its class; a mismatch throws ClassCastException.
         */
        fun wrap(goal: Goal): GoalWrapper =
                when (goal.goalId) {
                    is GoalId.SavingsGoalId -> createSavingsGoalWrapper(goal as SavingsGoal)
                    is GoalId.InvestmentGoalId -> createInvestGoalWrapper(goal as InvestmentGoal)
                }

        /**
         * The goal's currentBalance becomes availableBalance. isInvestGoal is fixed to true here,
         * and to false in createSavingsGoalWrapper.
         */
        private fun createInvestGoalWrapper(investGoal: InvestmentGoal) =
                InvestGoalWrapper(
                        investGoal,
                        investGoal.targetAmount,
                        investGoal.targetDate.toLocalDate(),
                        investGoal.currentBalance,
                        investGoal.aggregatedCurrentBalance,
                        true)

        private fun createSavingsGoalWrapper(savingsGoal: SavingsGoal) =
                SavingsGoalWrapper(
                        savingsGoal,
                        savingsGoal.targetAmount,
                        savingsGoal.currentBalance,
                        savingsGoal.aggregatedCurrentBalance,
                        false)
    }
}
