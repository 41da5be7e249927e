/*
 * Adds a nullable staleZenleDorInfo TEXT column to ZenleDor for the 66 to 67 upgrade; existing
 * rows read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddZenleDorStaleInfoColumn : Migration(66, 67) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ZenleDor ADD COLUMN staleZenleDorInfo TEXT DEFAULT NULL;")
    }
}
