/*
 * Creates the UserGroup table for the 76 to 77 upgrade. Every column is NOT NULL with no default,
 * so each insert must supply all seven values.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateUserGroupTable : Migration(76, 77) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The shared_investment_goals and invitations_pending_approval columns added later are
        // nullable, unlike these.
        database.execSQL("CREATE TABLE IF NOT EXISTS UserGroup(" +
                "id INTEGER NOT NULL UNIQUE ON CONFLICT FAIL, " +
                "group_id INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "user_profile TEXT NOT NULL, " +
                "group_members TEXT NOT NULL, " +
                "shared_goals TEXT NOT NULL, " +
                "invite_code TEXT NOT NULL, " +
                "PRIMARY KEY(id)" +
                ")")
    }
}
