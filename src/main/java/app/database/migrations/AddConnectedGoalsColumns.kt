/*
 * Adds a nullable allConnectedGoals TEXT column to both SavingsGoal and InvestmentGoal for the 78
 * to 79 upgrade; existing goals read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddConnectedGoalsColumns: Migration(78, 79) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE SavingsGoal ADD COLUMN allConnectedGoals TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN allConnectedGoals TEXT DEFAULT NULL")
    }
}
