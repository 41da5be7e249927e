/*
 * Adds a nullable registrationDate TEXT column to User for the 89 to 90 upgrade; existing users
 * read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserRegistrationDateColumn: Migration(89, 90) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE User ADD COLUMN registrationDate TEXT DEFAULT null;")
    }
}
