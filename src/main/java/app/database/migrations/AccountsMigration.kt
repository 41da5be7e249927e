/*
 * A Room migration that takes the database from schema version 54 to 55 and leaves Accounts with
 * exactly the 21 columns and constraints declared below. Six statements run in a fixed order
 * through execSQL. If any statement fails, execSQL throws and the remaining steps do not run.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The constructor's two numbers are the start and end versions, so Room uses this class only for
 * the step from version 54 to 55.
 */
class AccountsMigration : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Rebuilds the Accounts table by copying its rows through a temporary table

        /* Create temp table*/

        val query1 =  "CREATE TABLE IF NOT EXISTS " +
                "AccountsTemp(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "bankConnectionId INTEGER, " +
                "created TEXT, " +
                "modified TEXT, " +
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
                "bankJson TEXT, "+
                "PRIMARY KEY(id)" +
                ");"
        database.execSQL(query1)

        /* Copy into temp table*/

        val query2 = "INSERT INTO " +
                "AccountsTemp(id, bankConnectionId, created, modified, accountName, activeStatus, assetClass, " +
                "usableAsFundingSource, status, userId, active, deleted, torrevikBank, usedForRules, " +
                "currentBalance, availableBalance, upcomingDeposits, extendedAccountId, accountNumber," +
                " routingNumber, bankJson) " +
                "SELECT id, bankConnectionId, created, modified, accountName, activeStatus, assetClass, " +
                "usableAsFundingSource, status, userId, active, deleted, torrevikBank, usedForRules, " +
                "currentBalance, availableBalance, upcomingDeposits, extendedAccountId, accountNumber," +
                " routingNumber, bankJson" +
                " FROM Accounts;"
        database.execSQL(query2)

        /* Delete Accounts table*/
        val query3 = "DROP TABLE Accounts;"
        // This drop comes only after the copy above, so every row is already held in AccountsTemp.
        // Dropping first would lose all rows.
        database.execSQL(query3)

        /* Create Accounts table*/

        val query4 =  "CREATE TABLE IF NOT EXISTS " +
                "Accounts(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "bankConnectionId INTEGER, " +
                "created TEXT, " +
                "modified TEXT, " +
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
                "PRIMARY KEY(id)" +
                ");"
        database.execSQL(query4)

        /* Copy into Accounts Table*/

        val query5 = "INSERT INTO " +
                "Accounts(id, bankConnectionId, created, modified, accountName, activeStatus, assetClass, " +
                "usableAsFundingSource, status, userId, active, deleted, torrevikBank, usedForRules, " +
                "currentBalance, availableBalance, upcomingDeposits, extendedAccountId, accountNumber," +
                " routingNumber, bankJson) " +
                "SELECT id, bankConnectionId, created, modified, accountName, activeStatus, assetClass, " +
                "usableAsFundingSource, status, userId, active, deleted, torrevikBank, usedForRules, " +
                "currentBalance, availableBalance, upcomingDeposits, extendedAccountId, accountNumber," +
                " routingNumber, bankJson" +
                " FROM AccountsTemp;"
        database.execSQL(query5)

        /*delete AccountsTemp table*/
        val query6 = "DROP TABLE AccountsTemp;"
        // AccountsTemp is dropped last, once its rows are back in Accounts. If a leftover
        // AccountsTemp remained, a later CREATE TABLE IF NOT EXISTS would skip creation and reuse
        // the old table.
        database.execSQL(query6)

    }
}
