/*
 * Drops the GoalSuggestion table and its rows for the 65 to 66 upgrade; IF EXISTS keeps it from
 * failing when absent.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DropGoalSuggestionTable: Migration(65, 66) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS GoalSuggestion")
    }
}
