/*
 * Creates the MissionState and MissionContent tables for the 46 to 47 upgrade, each only if it is
 * absent.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateMissionTables : Migration(46, 47) {

    /**
     * MissionState's id is INTEGER PRIMARY KEY, so it is the rowid and a duplicate fails the
     * insert. In MissionContent, AUTOINCREMENT keeps ids from being reused, and inserting an
     * existing key deletes the old row first, so each key keeps one row.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create MissionState table
        database.execSQL("CREATE TABLE IF NOT EXISTS MissionState (" +
                "id INTEGER PRIMARY KEY ON CONFLICT FAIL, " +
                "`key` TEXT, " +
                "title TEXT, " +
                "status TEXT, " +
                "durationLeft TEXT, " +
                "startDate INTEGER, " +
                "endDate INTEGER, " +
                "initialRating INTEGER, " +
                "finalRating INTEGER, " +
                "finalRatingPageJson TEXT);")
        
        // Create MissionContent table
        database.execSQL("CREATE TABLE IF NOT EXISTS MissionContent (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`key` TEXT UNIQUE ON CONFLICT REPLACE, " +
                "missionContentJson TEXT);")
    }
}
