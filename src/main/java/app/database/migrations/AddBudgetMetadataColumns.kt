/*
 * Adds nullable created, statusMessage and navigation TEXT columns to Budget for the 37 to 38
 * upgrade.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBudgetMetadataColumns: Migration(37, 38) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite adds one column per ALTER TABLE, hence three statements.
        database.execSQL("ALTER TABLE Budget ADD COLUMN created TEXT;")
        database.execSQL("ALTER TABLE Budget ADD COLUMN statusMessage TEXT;")
        database.execSQL("ALTER TABLE Budget ADD COLUMN navigation TEXT;")
    }
}
