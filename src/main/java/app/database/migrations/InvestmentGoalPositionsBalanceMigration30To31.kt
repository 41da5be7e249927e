package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 30 to version 31
 *
 * Changes:
 * - Added "positionsBalance" field to the InvestmentGoal table
 */
class InvestmentGoalPositionsBalanceMigration30To31 : b_2(30, 31) {
    override fun migrate(database: g_2) {
        // The DEFAULT gives existing rows positionsBalance 0; the column still accepts NULL.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestmentGoal ADD COLUMN positionsBalance INTEGER DEFAULT 0;"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
