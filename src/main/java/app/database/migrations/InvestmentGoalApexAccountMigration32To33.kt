package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 32 to version 33
 *
 * Changes:
 * - Added "apexAccountNumber" field to the InvestmentGoal table
 */
class InvestmentGoalApexAccountMigration32To33 : b_2(32, 33) {
    override fun migrate(database: g_2) {
        // Existing rows read NULL; ADD COLUMN fails if apexAccountNumber already exists.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestmentGoal ADD COLUMN apexAccountNumber TEXT DEFAULT NULL;"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
