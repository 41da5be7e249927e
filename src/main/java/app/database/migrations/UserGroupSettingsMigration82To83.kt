package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 82 to version 83
 *
 * Changes:
 * - Added settings field to the UserGroup table
 */
class UserGroupSettingsMigration82To83 : b_2(82, 83) {
    override fun migrate(database: g_2) {
        // Existing groups get NULL settings; DEFAULT null equals declaring no default.
        database.execSQL("ALTER TABLE UserGroup ADD COLUMN settings TEXT DEFAULT null")
    }
}
