/*
 * Adds conversion columns for the 62 to 63 upgrade: SavingsGoal gains a NOT NULL eligibility flag
 * and a nullable connectedInvestmentGoalId, and InvestmentGoal gains a nullable
 * convertedSavingsGoalId.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddSavingsGoalConversionColumns : Migration(62, 63) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing savings goals get 0 here.
        database.execSQL("ALTER TABLE SavingsGoal ADD COLUMN eligibleForConversionToInvestment INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE SavingsGoal ADD COLUMN connectedInvestmentGoalId INTEGER DEFAULT null;")
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN convertedSavingsGoalId INTEGER DEFAULT null;")
    }
}
