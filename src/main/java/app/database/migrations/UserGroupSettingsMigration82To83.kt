package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 82 to version 83
 *
 * Changes:
 * - Added settings field to the UserGroup table
 */
class UserGroupSettingsMigration82To83 : Migration(82, 83) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing groups get NULL settings; DEFAULT null equals declaring no default.
        database.execSQL("ALTER TABLE UserGroup ADD COLUMN settings TEXT DEFAULT null")
    }
}
