/*
 * Adds a nullable deletable INTEGER column to User for the 44 to 45 upgrade; existing rows read
 * NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserDeletableColumn : Migration(44, 45) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE User ADD COLUMN deletable INTEGER;")
    }
}
