package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 34 to version 35
 *
 * Changes:
 * - Added "descriptionShort" field to the InvestPortfolio table
 */
class InvestPortfolioDescriptionMigration34To35 : b_2(34, 35) {
    override fun migrate(database: g_2) {
        // Existing portfolios receive the quoted DEFAULT text rather than NULL.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestPortfolio ADD COLUMN descriptionShort TEXT DEFAULT '';"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
