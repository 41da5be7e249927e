package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 33 to version 34
 *
 * Changes:
 * - Added "preInvestment" field to the SavingsGoal table
 */
class SavingsGoalPreInvestmentMigration33To34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing savings goals get preInvestment 0 through the DEFAULT clause.
        val modifySavingsGoalTableQuery = "ALTER TABLE SavingsGoal ADD COLUMN preInvestment INTEGER DEFAULT 0;"
        database.execSQL(modifySavingsGoalTableQuery)
    }
}
