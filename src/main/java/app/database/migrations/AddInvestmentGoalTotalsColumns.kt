/*
 * Adds totals columns to InvestmentGoal for the 36 to 37 upgrade: a REAL gains percentage and
 * INTEGER deposit and withdrawal amounts.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddInvestmentGoalTotalsColumns: Migration(36, 37) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows take the defaults, so they read 0.0, 0 and 0 rather than NULL.
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN totalGainsPercentage REAL DEFAULT 0.0;")
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN totalDepositsAmount INTEGER DEFAULT 0;")
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN totalWithdrawalsAmount INTEGER DEFAULT 0;")
    }
}
