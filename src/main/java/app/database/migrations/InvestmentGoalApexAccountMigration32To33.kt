package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 32 to version 33
 *
 * Changes:
 * - Added "apexAccountNumber" field to the InvestmentGoal table
 */
class InvestmentGoalApexAccountMigration32To33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows read NULL; ADD COLUMN fails if apexAccountNumber already exists.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestmentGoal ADD COLUMN apexAccountNumber TEXT DEFAULT NULL;"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
