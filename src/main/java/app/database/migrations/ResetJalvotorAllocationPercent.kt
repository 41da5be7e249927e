/*
 * Empties JalvotorAllocation for the 73 to 74 upgrade, then adds a NOT NULL percent column with a
 * default of 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ResetJalvotorAllocationPercent : Migration(73, 74) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Deleting first means no existing row takes the 0 default.
        database.execSQL("DELETE FROM JalvotorAllocation")
        database.execSQL("ALTER TABLE JalvotorAllocation ADD COLUMN percent INTEGER NOT NULL DEFAULT 0")
    }
}
