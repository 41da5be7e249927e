package app.database.migrations

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Migration from version 31 to version 32
 *
 * Changes:
 * - Drops the Bank Table
 */
class BankTableDropMigration31To32 : b_2(31, 32) {
    override fun migrate(database: g_2) {
        // IF EXISTS stops this from failing when Bank is absent.
        val dropBankTableQuery = "DROP TABLE IF EXISTS Bank;"
        database.execSQL(dropBankTableQuery)
    }
}
