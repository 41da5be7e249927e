/*
 * Replaces InvestmentGoal with an empty table of twenty-four columns. It adds the three aggregated
 * amounts, allConnectedGoals, convertedSavingsGoalId and isFunded. No rows are copied, so every
 * stored goal is discarded.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 86 to version 87
 *
 * Changes:
 * - Drops and recreates the InvestmentGoal table
 */
class InvestmentGoalTableMigration86To87 : Migration(86, 87) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets the drop succeed when the table is missing, and the create that follows
        // builds it fresh.
        database.execSQL("DROP TABLE IF EXISTS InvestmentGoal;")
        database.execSQL("CREATE TABLE IF NOT EXISTS InvestmentGoal(id INTEGER UNIQUE ON CONFLICT FAIL, name TEXT, targetDate INTEGER, currentBalance INTEGER, currentGains INTEGER, positionsBalance INTEGER, cashBalance INTEGER, targetAmount INTEGER, totalGainsPercentage REAL, totalDepositsAmount INTEGER, totalWithdrawalsAmount INTEGER, upcomingWithdrawals INTEGER, upcomingDeposits INTEGER, upcomingCount INTEGER, imageId INTEGER, status TEXT, created INTEGER, apexAccountNumber TEXT, aggregatedAvailableBalance INTEGER, aggregatedCurrentBalance INTEGER,  aggregatedTargetAmount INTEGER,  allConnectedGoals TEXT, convertedSavingsGoalId INTEGER, isFunded INTEGER, PRIMARY KEY(id));")
    }
}
