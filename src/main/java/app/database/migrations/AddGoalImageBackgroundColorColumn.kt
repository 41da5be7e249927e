/*
 * Adds a nullable backgroundColor TEXT column to GoalImage for the 75 to 76 upgrade; existing
 * images read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddGoalImageBackgroundColorColumn : Migration(75, 76) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE GoalImage ADD COLUMN backgroundColor TEXT DEFAULT NULL")
    }
}
