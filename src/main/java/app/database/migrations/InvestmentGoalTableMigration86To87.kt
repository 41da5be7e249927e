package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 86 to version 87
 *
 * Changes:
 * - Drops and recreates the InvestmentGoal table
 */
class InvestmentGoalTableMigration86To87 : b_2(86, 87) {
    override fun migrate(database: g_2) {
        // All investment goals are discarded rather than copied; IF EXISTS avoids failure on a
        // missing table.
        database.execSQL("DROP TABLE IF EXISTS InvestmentGoal;")
        // Columns added here have no defaults, so values omitted on insert are stored as NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS InvestmentGoal(id INTEGER UNIQUE ON CONFLICT FAIL, name TEXT, targetDate INTEGER, currentBalance INTEGER, currentGains INTEGER, positionsBalance INTEGER, cashBalance INTEGER, targetAmount INTEGER, totalGainsPercentage REAL, totalDepositsAmount INTEGER, totalWithdrawalsAmount INTEGER, upcomingWithdrawals INTEGER, upcomingDeposits INTEGER, upcomingCount INTEGER, imageId INTEGER, status TEXT, created INTEGER, apexAccountNumber TEXT, aggregatedAvailableBalance INTEGER, aggregatedCurrentBalance INTEGER,  aggregatedTargetAmount INTEGER,  allConnectedGoals TEXT, convertedSavingsGoalId INTEGER, isFunded INTEGER, PRIMARY KEY(id));")
    }
}
