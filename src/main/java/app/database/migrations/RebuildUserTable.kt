/*
 * Rebuilds User for the 64 to 65 upgrade through UserTemp. Rows are copied out, User is dropped
 * and recreated with nine columns, the rows are copied back, and UserTemp is dropped.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RebuildUserTable: Migration(64, 65) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // UserTemp defines the same nine columns as the new User, so rows pass through both copies
        // unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS UserTemp(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "username TEXT, " +
                "avatarUrl TEXT, " +
                "development INTEGER, " +
                "deletable INTEGER, " +
                "emailVerified INTEGER, " +
                "firstName TEXT, " +
                "lastName TEXT, " +
                "phoneNumber TEXT, " +
                "PRIMARY KEY(id))")

        // Only the listed columns are copied, so any other column on the old User does not reach
        // the new table. Every listed column must exist, or the SELECT throws.
        database.execSQL("INSERT INTO UserTemp(id, username, avatarUrl, development, deletable, emailVerified, " +
                "firstName, lastName, phoneNumber) " +
                "SELECT id, username, avatarUrl, development, deletable, emailVerified, " +
                "firstName, lastName, phoneNumber FROM User")

        // Runs only after the copy into UserTemp, which holds the only copy of the rows until the
        // insert below.
        database.execSQL("DROP TABLE User;")

        // deletable, added at 45, is kept; registrationDate is added later, at 90.
        database.execSQL("CREATE TABLE IF NOT EXISTS User(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "username TEXT, " +
                "avatarUrl TEXT, " +
                "development INTEGER, " +
                "deletable INTEGER, " +
                "emailVerified INTEGER, " +
                "firstName TEXT, " +
                "lastName TEXT, " +
                "phoneNumber TEXT, " +
                "PRIMARY KEY(id))")

        database.execSQL("INSERT INTO User(id, username, avatarUrl, development, deletable, emailVerified, " +
                "firstName, lastName, phoneNumber) " +
                "SELECT id, username, avatarUrl, development, deletable, emailVerified, " +
                "firstName, lastName, phoneNumber FROM UserTemp")

        // Dropping the temporary table leaves only User.
        database.execSQL("DROP TABLE UserTemp;")
    }
}
