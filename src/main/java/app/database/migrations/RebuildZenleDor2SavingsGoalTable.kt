/*
 * Rebuilds ZenleDor2SavingsGoal for the 61 to 62 upgrade through a temporary table. It ends with
 * savings_rule_id, savings_goal_id and type_id all NOT NULL, and the three together form the
 * primary key.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RebuildZenleDor2SavingsGoalTable: Migration(61, 62) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // type_id gets 1 only when an insert omits it; both copies here name it, so they never use
        // that default.
        database.execSQL("CREATE TABLE IF NOT EXISTS ZenleDor2SavingsGoalTemp(" +
                "savings_rule_id INTEGER NOT NULL, " +
                "savings_goal_id INTEGER NOT NULL, " +
                "type_id INTEGER NOT NULL DEFAULT 1, " +
                "PRIMARY KEY (savings_rule_id, savings_goal_id, type_id));")

        // Each old row needs non-NULL values in all three columns and a distinct triple, or the
        // insert fails and the migration throws.
        database.execSQL("INSERT INTO ZenleDor2SavingsGoalTemp(savings_rule_id, savings_goal_id, type_id) " +
                "SELECT savings_rule_id, savings_goal_id, type_id FROM ZenleDor2SavingsGoal;")

        // Dropped only once its rows are in the temp table.
        database.execSQL("DROP TABLE ZenleDor2SavingsGoal;")

        database.execSQL("CREATE TABLE IF NOT EXISTS ZenleDor2SavingsGoal(" +
                "savings_rule_id INTEGER NOT NULL, " +
                "savings_goal_id INTEGER NOT NULL, " +
                "type_id INTEGER NOT NULL DEFAULT 1, " +
                "PRIMARY KEY (savings_rule_id, savings_goal_id, type_id));")

        database.execSQL("INSERT INTO ZenleDor2SavingsGoal(savings_rule_id, savings_goal_id, type_id) " +
                "SELECT savings_rule_id, savings_goal_id, type_id FROM ZenleDor2SavingsGoalTemp;")

        database.execSQL("DROP TABLE ZenleDor2SavingsGoalTemp;")
    }
}
