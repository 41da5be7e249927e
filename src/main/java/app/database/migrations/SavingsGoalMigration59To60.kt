/*
 * Rebuilds SavingsGoal with nineteen columns. Rows are copied into SavingsGoalTemp, then
 * SavingsGoal is dropped and recreated with the same schema. The rows are then copied back and the
 * temp table is dropped. The steps only work in this order: doing the drop before the first copy
 * would leave nothing to restore.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 59 to version 60
 *
 * Changes:
 * - Recreates the Savings Goal table through a temporary copy, with 'id' as primary key
 */
class SavingsGoalMigration59To60 : Migration(59, 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // preInvestment, added by the 33-to-34 migration, is in the column list, so the source
        // table must already have that column.
        val copyBankConnTableQuery = "CREATE TABLE IF NOT EXISTS SavingsGoalTemp(id INTEGER UNIQUE ON CONFLICT FAIL, created TEXT, currentBalance INTEGER, availableBalance INTEGER, estimatedCompletionDate TEXT, goal_image_id INTEGER, name TEXT, targetAmount INTEGER, targetDate TEXT, user_id INTEGER, sharedSavingsGoalId INTEGER, aggregatedAvailableBalance INTEGER, aggregatedCurrentBalance INTEGER, aggregatedTargetAmount INTEGER, status TEXT, saves INTEGER, inviteCode TEXT, connectedGoals TEXT, preInvestment INTEGER DEFAULT 0, PRIMARY KEY(id));"
        // Because the column list is explicit, DEFAULT 0 on preInvestment is never used here. A
        // row whose preInvestment is NULL is copied as NULL, not 0.
        val copyDataQuery = "INSERT INTO SavingsGoalTemp(id, created, currentBalance, availableBalance, estimatedCompletionDate, goal_image_id, name, targetAmount, targetDate, user_id, sharedSavingsGoalId, aggregatedAvailableBalance, aggregatedCurrentBalance, aggregatedTargetAmount, status, saves, inviteCode, connectedGoals, preInvestment) SELECT id, created, currentBalance, availableBalance, estimatedCompletionDate, goal_image_id, name, targetAmount, targetDate, user_id, sharedSavingsGoalId, aggregatedAvailableBalance, aggregatedCurrentBalance, aggregatedTargetAmount, status, saves, inviteCode, connectedGoals, preInvestment FROM SavingsGoal"
        val dropBankConnTableQuery = "DROP TABLE SavingsGoal;"
        // SavingsGoal was dropped two statements earlier, so IF NOT EXISTS finds no table and the
        // create builds it with this schema.
        val createBankConnTableQuery = "CREATE TABLE IF NOT EXISTS SavingsGoal(id INTEGER UNIQUE ON CONFLICT FAIL, created TEXT, currentBalance INTEGER, availableBalance INTEGER, estimatedCompletionDate TEXT, goal_image_id INTEGER, name TEXT, targetAmount INTEGER, targetDate TEXT, user_id INTEGER, sharedSavingsGoalId INTEGER, aggregatedAvailableBalance INTEGER, aggregatedCurrentBalance INTEGER, aggregatedTargetAmount INTEGER, status TEXT, saves INTEGER, inviteCode TEXT, connectedGoals TEXT, preInvestment INTEGER DEFAULT 0, PRIMARY KEY(id));"
        val populateBankConnTableQuery = "INSERT INTO SavingsGoal(id, created, currentBalance, availableBalance, estimatedCompletionDate, goal_image_id, name, targetAmount, targetDate, user_id, sharedSavingsGoalId, aggregatedAvailableBalance, aggregatedCurrentBalance, aggregatedTargetAmount, status, saves, inviteCode, connectedGoals, preInvestment) SELECT id, created, currentBalance, availableBalance, estimatedCompletionDate, goal_image_id, name, targetAmount, targetDate, user_id, sharedSavingsGoalId, aggregatedAvailableBalance, aggregatedCurrentBalance, aggregatedTargetAmount, status, saves, inviteCode, connectedGoals, preInvestment FROM SavingsGoalTemp"
        val dropBankConnTempTableQuery = "DROP TABLE SavingsGoalTemp;"

        database.execSQL(copyBankConnTableQuery)
        // A repeated id, such as two rows with id 9, fails the UNIQUE ON CONFLICT FAIL check.
        // execSQL then throws and the original table is never dropped.
        database.execSQL(copyDataQuery)
        database.execSQL(dropBankConnTableQuery)
        database.execSQL(createBankConnTableQuery)
        database.execSQL(populateBankConnTableQuery)
        database.execSQL(dropBankConnTempTableQuery)
    }
}
