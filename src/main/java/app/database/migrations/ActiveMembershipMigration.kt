/*
 * A Room migration from version 55 to 56 that rebuilds ActiveMembership with the six columns
 * declared below. It follows the same copy, drop, recreate and copy-back sequence through a
 * temporary table as the Accounts migration. Each step relies on the one before it: dropping
 * before the first copy would lose every row.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ActiveMembershipMigration : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Rebuilds the ActiveMembership table by copying its rows through a temporary table

        /* Create temp table*/

        val query1 =  "CREATE TABLE IF NOT EXISTS " +
                "ActiveMembershipTemp(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "type TEXT, " +
                "amount INTEGER, " +
                "renewDate TEXT, " +
                "paymentInterval TEXT, " +
                "discountedFrom INTEGER, " +
                "PRIMARY KEY(id)" +
                ");"
        database.execSQL(query1)

        /* Copy into temp table*/

        val query2 = "INSERT INTO " +
                "ActiveMembershipTemp(id, type, amount, renewDate, paymentInterval, discountedFrom) " +
                "SELECT id, type, amount, renewDate, paymentInterval, discountedFrom" +
                " FROM ActiveMembership"
        database.execSQL(query2)

        /* Delete ActiveMembership table*/
        val query3 = "DROP TABLE ActiveMembership;"
        database.execSQL(query3)

        /* Create ActiveMembership table*/

        val query4 =  "CREATE TABLE IF NOT EXISTS " +
                "ActiveMembership(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "type TEXT, " +
                "amount INTEGER, " +
                "renewDate TEXT, " +
                "paymentInterval TEXT, " +
                "discountedFrom INTEGER, " +
                "PRIMARY KEY(id)" +
                ");"
        database.execSQL(query4)

        /* Copy into ActiveMembership Table*/

        val query5 = "INSERT INTO " +
                "ActiveMembership(id, type, amount, renewDate, paymentInterval, discountedFrom) " +
                "SELECT id, type, amount, renewDate, paymentInterval, discountedFrom" +
                " FROM ActiveMembershipTemp"
        database.execSQL(query5)

        /*delete ActiveMembershipTemp table*/
        val query6 = "DROP TABLE ActiveMembershipTemp;"
        database.execSQL(query6)

    }
}
