/*
 * Rebuilds the BankConnection table with the same nine columns. Rows are copied into
 * BankConnectionTemp, then BankConnection is dropped and recreated. The rows are then copied back
 * and the temp table is dropped. The drop happens only after the rows are in the temp table, so a
 * failed copy leaves the original data in place.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 56 to version 57
 *
 * Changes:
 * - Recreates the Bank Connection table through a temporary copy, with 'id' as primary key
 */
class BankConnectionMigration56To57 : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Because id is declared INTEGER and named in PRIMARY KEY(id), it becomes the rowid, so a
        // copied row with a NULL id gets a newly generated id.
        val copyBankConnTableQuery = "CREATE TABLE IF NOT EXISTS BankConnectionTemp(id INTEGER UNIQUE ON CONFLICT FAIL, lastSuccessfulUpdate TEXT, status TEXT, errorCode TEXT, errorMessage TEXT, lastUpdateError TEXT, user_id INTEGER, bankJson TEXT, torrevikBank INTEGER, PRIMARY KEY(id));"
        val copyDataQuery = "INSERT INTO BankConnectionTemp(id, lastSuccessfulUpdate, status, errorCode, errorMessage, lastUpdateError, user_id, bankJson, torrevikBank) SELECT id, lastSuccessfulUpdate, status, errorCode, errorMessage, lastUpdateError, user_id, bankJson, torrevikBank FROM BankConnection"
        val dropBankConnTableQuery = "DROP TABLE BankConnection;"
        val createBankConnTableQuery = "CREATE TABLE IF NOT EXISTS BankConnection(id INTEGER UNIQUE ON CONFLICT FAIL, lastSuccessfulUpdate TEXT, status TEXT, errorCode TEXT, errorMessage TEXT, lastUpdateError TEXT, user_id INTEGER, bankJson TEXT, torrevikBank INTEGER, PRIMARY KEY(id));"
        val populateBankConnTableQuery = "INSERT INTO BankConnection(id, lastSuccessfulUpdate, status, errorCode, errorMessage, lastUpdateError, user_id, bankJson, torrevikBank) SELECT id, lastSuccessfulUpdate, status, errorCode, errorMessage, lastUpdateError, user_id, bankJson, torrevikBank FROM BankConnectionTemp"
        val dropBankConnTempTableQuery = "DROP TABLE BankConnectionTemp;"

        database.execSQL(copyBankConnTableQuery)
        // If two old rows both have id 5, the second insert breaks the UNIQUE ON CONFLICT FAIL
        // constraint. execSQL then throws and the migration stops before the drop.
        database.execSQL(copyDataQuery)
        database.execSQL(dropBankConnTableQuery)
        database.execSQL(createBankConnTableQuery)
        database.execSQL(populateBankConnTableQuery)
        database.execSQL(dropBankConnTempTableQuery)
    }
}
