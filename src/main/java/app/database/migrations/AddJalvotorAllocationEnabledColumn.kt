/*
 * Adds an enabled INTEGER column to JalvotorAllocation for 70 to 71; NOT NULL needs the default,
 * so existing rows get 1.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddJalvotorAllocationEnabledColumn : Migration(70, 71) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE JalvotorAllocation ADD COLUMN enabled INTEGER NOT NULL DEFAULT 1")
    }
}
