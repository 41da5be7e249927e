/*
 * Creates an empty DrareNor table for the 35 to 36 upgrade with an id key, INTEGER amount and
 * nextTransfer, and TEXT frequency and state.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateDrareNorTable: Migration(35, 36) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Plain CREATE TABLE throws if DrareNor already exists.
        database.execSQL("CREATE TABLE DrareNor(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "amount INTEGER, " +
                "frequency TEXT, " +
                "state TEXT, " +
                "nextTransfer INTEGER, " +
                "PRIMARY KEY(id));")
    }
}
