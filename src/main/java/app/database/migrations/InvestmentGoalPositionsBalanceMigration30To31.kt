package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 30 to version 31
 *
 * Changes:
 * - Added "positionsBalance" field to the InvestmentGoal table
 */
class InvestmentGoalPositionsBalanceMigration30To31 : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The DEFAULT gives existing rows positionsBalance 0; the column still accepts NULL.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestmentGoal ADD COLUMN positionsBalance INTEGER DEFAULT 0;"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
