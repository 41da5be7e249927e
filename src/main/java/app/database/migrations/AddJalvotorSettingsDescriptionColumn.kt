/*
 * Adds a nullable description TEXT column to JalvotorSettings for the 72 to 73 upgrade; existing
 * settings read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddJalvotorSettingsDescriptionColumn : Migration(72, 73) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE JalvotorSettings ADD COLUMN description TEXT DEFAULT null")
    }
}
