/*
 * Adds a nullable commentReadStatus TEXT column to SavingsGoal, InvestmentGoal and Accounts for
 * the 87 to 88 upgrade.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCommentReadStatusColumns: Migration(87, 88) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Each statement throws if its table already has the column, so none of the three may have
        // it at version 87.
        database.execSQL("ALTER TABLE SavingsGoal ADD COLUMN commentReadStatus TEXT DEFAULT null;")
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN commentReadStatus TEXT DEFAULT null;")
        database.execSQL("ALTER TABLE Accounts ADD COLUMN commentReadStatus TEXT DEFAULT null;")
    }
}
