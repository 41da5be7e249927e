/*
 * Adds a NOT NULL sortOrder column to JalvotorAllocation for the 74 to 75 upgrade; every existing
 * row starts at 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddJalvotorAllocationSortOrderColumn : Migration(74, 75) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE JalvotorAllocation ADD COLUMN sortOrder INTEGER NOT NULL DEFAULT 0")
    }
}
