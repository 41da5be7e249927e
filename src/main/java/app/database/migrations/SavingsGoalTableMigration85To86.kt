/*
 * Replaces SavingsGoal with an empty table of twenty-two columns. targetDate is no longer a
 * column, and allConnectedGoals, eligibleForConversionToInvestment, connectedInvestmentGoalId and
 * isFunded are new.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 85 to version 86
 *
 * Changes:
 * - Drops and recreates the SavingsGoal table
 */
class SavingsGoalTableMigration85To86 : Migration(85, 86) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS SavingsGoal;")
        // No rows are copied. preInvestment no longer has a default, so an insert that leaves it
        // out stores NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS SavingsGoal(id INTEGER UNIQUE ON CONFLICT FAIL, created TEXT, currentBalance INTEGER, availableBalance INTEGER, estimatedCompletionDate TEXT, goal_image_id INTEGER, name TEXT, targetAmount INTEGER, user_id INTEGER, sharedSavingsGoalId INTEGER, aggregatedAvailableBalance INTEGER, aggregatedCurrentBalance INTEGER,  aggregatedTargetAmount INTEGER,  status TEXT, saves INTEGER, inviteCode TEXT, connectedGoals TEXT, allConnectedGoals TEXT, preInvestment INTEGER, eligibleForConversionToInvestment INTEGER, connectedInvestmentGoalId INTEGER, isFunded INTEGER, PRIMARY KEY(id));")
    }
}
