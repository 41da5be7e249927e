/*
 * Adds a nullable shared_investment_goals TEXT column to UserGroup for 79 to 80, beside its NOT
 * NULL shared_goals column.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserGroupSharedInvestmentGoalsColumn : Migration(79, 80) {

  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE UserGroup ADD COLUMN shared_investment_goals TEXT DEFAULT null")
  }
}
