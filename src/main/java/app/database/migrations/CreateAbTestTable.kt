/*
 * Creates the AbTest table for the 43 to 44 upgrade, keyed by id; testName, groupName and metaData
 * are nullable TEXT.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateAbTestTable : Migration(43, 44) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // A duplicate id makes the insert statement fail.
        database.execSQL("CREATE TABLE AbTest(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "testName TEXT, " +
                "groupName TEXT, " +
                "metaData TEXT, " +
                "PRIMARY KEY (id));")
    }
}
