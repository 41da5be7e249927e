/*
 * Holds one savings goal as flat, nullable fields: amounts are Long values, and list-like data
 * such as connectedGoals is kept as raw strings. An image entity can be attached after
 * construction.
 */
package app.banks.entity

data class SavingsGoalEntity(
    val id: Long?,
    val name:  String?,
    val created: String?,
    val userId: Long?,
    val goalImageId: Long?,

    val targetAmount: Long?,
    val currentBalance: Long?,
    val availableBalance: Long?,

    val aggregatedCurrentBalance: Long?,
    val aggregatedAvailableBalance: Long?,
    val aggregatedTargetAmount: Long?,

    val allConnectedGoals: String?,
    val status: String?,

    val saves: Int?,
    val inviteCode: String?,
    val connectedGoals: String?,
    val preInvestmentGoal: Int?,
    val estimatedCompletionDate: String?,
    val sharedSavingsGoalId: Long?,
    val eligibleForConversionToInvestment: Int?,
    val connectedInvestmentGoalId: Long?,
    val isFunded: Int?,
    val commentReadStatus: String?
) : Entity {
    companion object {
        /**
         * Constant string on the companion, so callers can read it without an instance.
         */
        const val TABLE_NAME = "SavingsGoal"
    }

    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy. Two
     * goals that differ only in their image compare equal, and copy() returns a goal with
     * goalImage back at null.
     */
    var goalImage : GoalImageEntity? = null
}
