package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 84 to version 85
 *
 * Changes:
 * - Drops and recreates the UserGroupAccounts table
 */
class UserGroupAccountsMigration84To85 : Migration(84, 85) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows are discarded; the recreated table starts empty with NOT NULL columns.
        database.execSQL("DROP TABLE IF EXISTS UserGroupAccounts;")
        database.execSQL("CREATE TABLE IF NOT EXISTS UserGroupAccounts(id INTEGER NOT NULL UNIQUE ON CONFLICT FAIL, name TEXT NOT NULL, availableBalance INTEGER NOT NULL, bankJson TEXT NOT NULL, PRIMARY KEY(id));")
    }
}
