/*
 * Room table row for an investment goal: balances, gains, deposit and withdrawal totals, target
 * amount, status and account details, keyed by goalId.
 */
package app.banks.entity

import androidx.room.Ignore
import androidx.room.PrimaryKey

@androidx.room.Entity
data class InvestmentGoalEntity(
    @PrimaryKey val goalId: Long?,
    val goalName: String?,
    val targetDate: Long?,
    val currentBalance: Long?,
    val currentGains: Long?,
    val positionsBalance: Long?,
    val cashBalance: Long?,
    val totalGainsPercentage: Double?,
    val totalDepositsAmount: Long?,
    val totalWithdrawalsAmount: Long?,
    val targetAmount: Long?,
    val aggregatedCurrentBalance: Long?,
    val aggregatedAvailableBalance: Long?,
    val aggregatedTargetAmount: Long?,
    val status: String?,
    val allConnectedGoals: String?,
    val imageId: Long?,
    val created: Long?,
    val apexAccountNumber: String?,
    val upcomingWithdrawals: Long?,
    val upcomingDeposits: Long?,
    val upcomingCount: Long?,
    val convertedSavingsGoalId: Long?,
    val isFunded: Int?,
    val commentReadStatus: String?,
    val type: String?,
    val accountType: String?
) : Entity {
    @Ignore var details: InvestPortfolioEntity? = null
    /**
     * Holds a GoalImageEntity and is likewise kept out of the table, null until set.
     */
    @Ignore var settings: GoalImageEntity? = null
}
