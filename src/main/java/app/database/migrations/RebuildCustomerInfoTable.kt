/*
 * Rebuilds CustomerInfo for the 53 to 54 upgrade. Rows are copied into CustomerInfoTemp, the table
 * is dropped and recreated with the same six columns, and the rows are copied back. Any other
 * column the old table had is lost.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RebuildCustomerInfoTable: Migration(53, 54) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS CustomerInfoTemp(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "status TEXT, " +
                "type TEXT, " +
                "accountsJson TEXT, " +
                "errorJson TEXT, " +
                "transactionCutoffDate TEXT, " +
                "PRIMARY KEY(id));")

        // The SELECT requires the old CustomerInfo to have all six columns, or the migration
        // throws.
        database.execSQL("INSERT INTO CustomerInfoTemp(id, status, type, accountsJson, errorJson, transactionCutoffDate) " +
                "SELECT id, status, type, accountsJson, errorJson, " +
                "transactionCutoffDate FROM CustomerInfo;")

        // This must come after the copy above, or every row is lost.
        database.execSQL("DROP TABLE CustomerInfo;")

        database.execSQL("CREATE TABLE IF NOT EXISTS CustomerInfo(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "status TEXT, " +
                "type TEXT, " +
                "accountsJson TEXT, " +
                "errorJson TEXT, " +
                "transactionCutoffDate TEXT, " +
                "PRIMARY KEY(id));")

        // SQLite names are case-insensitive, so TYPE reads the type column.
        database.execSQL("INSERT INTO CustomerInfo(id, status, type, accountsJson, errorJson, transactionCutoffDate) " +
                "SELECT id, status, TYPE, " +
                "accountsJson, errorJson, transactionCutoffDate FROM CustomerInfoTemp;")

        database.execSQL("DROP TABLE CustomerInfoTemp;")
    }
}
