/*
 * Adds a manualEntriesJson TEXT column to Budget for the 45 to 46 upgrade, left NULL on existing
 * rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBudgetManualEntriesColumn: Migration(45, 46) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Budget ADD COLUMN manualEntriesJson TEXT;")
    }
}
