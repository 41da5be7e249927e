/*
 * Replaces UserGroup with an empty nine-column table in which every column is NOT NULL. The
 * settings column added by the 82-to-83 migration is not part of it.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 83 to version 84
 *
 * Changes:
 * - Drops and recreates the UserGroup table
 */
class UserGroupTableMigration83To84 : Migration(83, 84) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS UserGroup;")
        // Without IF NOT EXISTS, this create would throw if UserGroup still existed, but the drop
        // just before removes it.
        database.execSQL(
            "CREATE TABLE UserGroup(" +
                "id INTEGER NOT NULL UNIQUE ON CONFLICT FAIL, " +
                "group_id INTEGER NOT NULL, " +
                "created TEXT NOT NULL, " +
                "name TEXT NOT NULL, " +
                "user_profile TEXT NOT NULL, " +
                "group_members TEXT NOT NULL, " +
                "shared_goals TEXT NOT NULL, " +
                "shared_investment_goals TEXT NOT NULL, " +
                "invitations_pending_approval TEXT NOT NULL, " +
                "PRIMARY KEY(id)" +
                ")",
        )
    }
}
