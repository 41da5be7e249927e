/*
 * Adds three nullable INTEGER columns for aggregated available balance, current balance and target
 * amount to InvestmentGoal in the 77 to 78 upgrade; existing rows, and new rows that omit them,
 * read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddInvestmentGoalAggregateColumns : Migration(77, 78) {

  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN aggregatedAvailableBalance INTEGER DEFAULT NULL")
    database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN aggregatedCurrentBalance INTEGER DEFAULT NULL")
    database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN aggregatedTargetAmount INTEGER DEFAULT NULL")
  }
}
