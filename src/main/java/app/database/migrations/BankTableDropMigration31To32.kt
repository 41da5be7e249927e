package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 31 to version 32
 *
 * Changes:
 * - Drops the Bank Table
 */
class BankTableDropMigration31To32 : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS stops this from failing when Bank is absent.
        val dropBankTableQuery = "DROP TABLE IF EXISTS Bank;"
        database.execSQL(dropBankTableQuery)
    }
}
