/*
 * A Room migration from version 81 to 82 that replaces UserGroup with a newly created, empty
 * table. Rows that were in the old table are not copied over.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserGroupMigration : Migration(81, 82) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets this run whether or not the table is present. After it runs, the plain
        // CREATE TABLE below cannot clash with an existing table.
        database.execSQL("DROP TABLE IF EXISTS UserGroup;")
        val query2 = "CREATE TABLE " +
                "UserGroup(id INTEGER NOT NULL UNIQUE ON CONFLICT FAIL, " +
                "group_id INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "user_profile TEXT NOT NULL, " +
                "group_members TEXT NOT NULL, " +
                "shared_goals TEXT NOT NULL, " +
                "shared_investment_goals TEXT, " +
                "invitations_pending_approval TEXT, " +
                "PRIMARY KEY(id))"
        database.execSQL(query2)
    }
}
