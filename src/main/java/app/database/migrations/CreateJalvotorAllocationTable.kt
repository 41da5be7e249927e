/*
 * Creates the JalvotorAllocation table for the 68 to 69 upgrade, with NOT NULL jalvotor_id,
 * jalvotor_type, amount, name and image_url columns keyed by id.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateJalvotorAllocationTable : Migration(68, 69) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // If JalvotorAllocation is already present, IF NOT EXISTS skips the create and the table
        // keeps its existing columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS JalvotorAllocation(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "jalvotor_id INTEGER NOT NULL, " +
                "jalvotor_type TEXT NOT NULL, " +
                "amount INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "image_url TEXT NOT NULL, " +
                "PRIMARY KEY(id));")
    }
}
