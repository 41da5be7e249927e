package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 33 to version 34
 *
 * Changes:
 * - Added "preInvestment" field to the SavingsGoal table
 */
class SavingsGoalPreInvestmentMigration33To34 : b_2(33, 34) {
    override fun migrate(database: g_2) {
        // Existing savings goals get preInvestment 0 through the DEFAULT clause.
        val modifySavingsGoalTableQuery = "ALTER TABLE SavingsGoal ADD COLUMN preInvestment INTEGER DEFAULT 0;"
        database.execSQL(modifySavingsGoalTableQuery)
    }
}
