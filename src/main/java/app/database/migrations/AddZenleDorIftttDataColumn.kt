/*
 * Adds an iftttData TEXT column to ZenleDor for the 52 to 53 upgrade; existing rows hold NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddZenleDorIftttDataColumn : Migration(52, 53) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ZenleDor ADD COLUMN iftttData TEXT;")
    }
}
