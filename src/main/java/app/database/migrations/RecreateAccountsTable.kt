/*
 * Recreates Accounts for the 49 to 50 upgrade: the old table and all its rows are dropped, and an
 * empty table with the listed columns is created.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateAccountsTable: Migration(49, 50) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, this throws when Accounts is missing; all stored accounts are
        // discarded.
        database.execSQL("DROP TABLE Accounts;")
        // Recreates Accounts empty. An insert that repeats an id fails. commentReadStatus is added
        // later, at 88.
        database.execSQL("CREATE TABLE Accounts (" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "bankConnectionId INTEGER, " +
                "created INTEGER, " +
                "lastUpdate INTEGER, " +
                "modified INTEGER, " +
                "accountName TEXT, " +
                "activeStatus TEXT, " +
                "assetClass TEXT, " +
                "usableAsFundingSource TEXT, " +
                "status TEXT, " +
                "userId INTEGER, " +
                "active INTEGER, " +
                "deleted INTEGER, " +
                "torrevikBank INTEGER, " +
                "usedForRules INTEGER, " +
                "currentBalance INTEGER, " +
                "availableBalance INTEGER, " +
                "upcomingDeposits INTEGER, " +
                "extendedAccountId TEXT, " +
                "accountNumber TEXT, " +
                "routingNumber TEXT, " +
                "bankJson TEXT, " +
                "PRIMARY KEY(id));")
    }
}
