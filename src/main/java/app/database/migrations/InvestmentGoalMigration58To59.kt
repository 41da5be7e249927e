/*
 * Rebuilds InvestmentGoal with eighteen columns through InvestmentGoalTemp: copy out, drop,
 * recreate, copy back, drop the temp table. The column list includes positionsBalance and
 * apexAccountNumber, which the 30-to-31 and 32-to-33 migrations add. The source table therefore
 * needs both columns, or the SELECT fails.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 58 to version 59
 *
 * Changes:
 * - Recreates the Investment Goal table through a temporary copy, with 'id' as primary key
 */
class InvestmentGoalMigration58To59 : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The declared column types convert values on insert. For example, the text '120' stored
        // in currentBalance becomes the integer 120, and totalGainsPercentage, declared REAL,
        // turns 3 into 3.0.
        val copyTableQuery = "CREATE TABLE IF NOT EXISTS InvestmentGoalTemp(id INTEGER UNIQUE ON CONFLICT FAIL, name TEXT, targetDate INTEGER, currentBalance INTEGER, currentGains INTEGER, positionsBalance INTEGER, cashBalance INTEGER, targetAmount INTEGER, totalGainsPercentage REAL, totalDepositsAmount INTEGER, totalWithdrawalsAmount INTEGER, upcomingWithdrawals INTEGER, upcomingDeposits INTEGER, upcomingCount INTEGER, imageId INTEGER, status TEXT, created INTEGER, apexAccountNumber TEXT DEFAULT NULL, PRIMARY KEY(id));"
        // Because apexAccountNumber is listed explicitly, its DEFAULT NULL is never used here, and
        // each copied row keeps its own value.
        val copyDataQuery = "INSERT INTO InvestmentGoalTemp(id, name, targetDate, currentBalance, currentGains, positionsBalance, cashBalance, targetAmount, totalGainsPercentage, totalDepositsAmount, totalWithdrawalsAmount, upcomingWithdrawals, upcomingDeposits, upcomingCount, imageId, status, created, apexAccountNumber) SELECT id, name, targetDate, currentBalance, currentGains, positionsBalance, cashBalance, targetAmount, totalGainsPercentage, totalDepositsAmount, totalWithdrawalsAmount, upcomingWithdrawals, upcomingDeposits, upcomingCount, imageId, status, created, apexAccountNumber FROM InvestmentGoal;"
        val dropTableQuery = "DROP TABLE InvestmentGoal;"
        val createTableQuery = "CREATE TABLE IF NOT EXISTS InvestmentGoal(id INTEGER UNIQUE ON CONFLICT FAIL, name TEXT, targetDate INTEGER, currentBalance INTEGER, currentGains INTEGER, positionsBalance INTEGER, cashBalance INTEGER, targetAmount INTEGER, totalGainsPercentage REAL, totalDepositsAmount INTEGER, totalWithdrawalsAmount INTEGER, upcomingWithdrawals INTEGER, upcomingDeposits INTEGER, upcomingCount INTEGER, imageId INTEGER, status TEXT, created INTEGER, apexAccountNumber TEXT DEFAULT NULL, PRIMARY KEY(id));"
        val populateTableQuery = "INSERT INTO InvestmentGoal(id, name, targetDate, currentBalance, currentGains, positionsBalance, cashBalance, targetAmount, totalGainsPercentage, totalDepositsAmount, totalWithdrawalsAmount, upcomingWithdrawals, upcomingDeposits, upcomingCount, imageId, status, created, apexAccountNumber) SELECT id, name, targetDate, currentBalance, currentGains, positionsBalance, cashBalance, targetAmount, totalGainsPercentage, totalDepositsAmount, totalWithdrawalsAmount, upcomingWithdrawals, upcomingDeposits, upcomingCount, imageId, status, created, apexAccountNumber FROM InvestmentGoalTemp;"
        val dropTableQueryTemp = "DROP TABLE InvestmentGoalTemp;"

        database.execSQL(copyTableQuery)
        // id is both UNIQUE ON CONFLICT FAIL and the primary key. A repeated id makes this copy
        // throw, which stops the migration before the drop that follows, so the original rows stay
        // intact.
        database.execSQL(copyDataQuery)
        database.execSQL(dropTableQuery)
        database.execSQL(createTableQuery)
        database.execSQL(populateTableQuery)
        database.execSQL(dropTableQueryTemp)
    }
}
