/*
 * Pairs a savings goal with its image, which may be absent.
 */
package app.banks.entity

data class SavingsGoalWithImageWrapper(
    val savingsGoalEntity: SavingsGoalEntity,
    val goalImageEntity: GoalImageEntity?
)
