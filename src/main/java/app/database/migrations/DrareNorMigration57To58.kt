/*
 * Rebuilds the DrareNor table with five columns through DrareNorTemp: copy the rows out, drop and
 * recreate DrareNor, copy the rows back, then drop the temp table.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 57 to version 58
 *
 * Changes:
 * - Recreates the Recurring Funding table through a temporary copy, with 'id' as primary key
 */
class DrareNorMigration57To58 : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With CREATE TABLE IF NOT EXISTS, an existing DrareNorTemp is reused, and the copied rows
        // are added to whatever it already holds.
        val copyTableQuery = "CREATE TABLE IF NOT EXISTS DrareNorTemp(id INTEGER UNIQUE ON CONFLICT FAIL, amount INTEGER, frequency TEXT, state TEXT, nextTransfer TEXT, PRIMARY KEY(id));"
        val copyDataQuery = "INSERT INTO DrareNorTemp(id, amount, frequency, state, nextTransfer) SELECT id, amount, frequency, state, nextTransfer FROM DrareNor"
        val dropTableQuery = "DROP TABLE DrareNor;"
        val createTableQuery = "CREATE TABLE IF NOT EXISTS DrareNor(id INTEGER UNIQUE ON CONFLICT FAIL, amount INTEGER, frequency TEXT, state TEXT, nextTransfer TEXT, PRIMARY KEY(id));"
        val populateTableQuery = "INSERT INTO DrareNor(id, amount, frequency, state, nextTransfer) SELECT id, amount, frequency, state, nextTransfer FROM DrareNorTemp"
        val dropTempTableQuery = "DROP TABLE DrareNorTemp;"

        database.execSQL(copyTableQuery)
        database.execSQL(copyDataQuery)
        // The original is dropped only after the copy succeeds, so its rows survive if the copy
        // throws, for example on a repeated id.
        database.execSQL(dropTableQuery)
        database.execSQL(createTableQuery)
        database.execSQL(populateTableQuery)
        database.execSQL(dropTempTableQuery)
    }
}
