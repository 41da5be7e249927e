package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 34 to version 35
 *
 * Changes:
 * - Added "descriptionShort" field to the InvestPortfolio table
 */
class InvestPortfolioDescriptionMigration34To35 : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing portfolios receive the quoted DEFAULT text rather than NULL.
        val createInvestmentGoalTableQuery = "ALTER TABLE InvestPortfolio ADD COLUMN descriptionShort TEXT DEFAULT '';"
        database.execSQL(createInvestmentGoalTableQuery)
    }
}
