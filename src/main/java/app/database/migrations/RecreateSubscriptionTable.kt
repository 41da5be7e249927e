/*
 * Recreates Subscription for the 40 to 41 upgrade, discarding its rows and adding an amount
 * INTEGER column to the 39 to 40 layout.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateSubscriptionTable: Migration(40, 41) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets the drop pass when the table is missing, and the plain CREATE below then
        // finds no table.
        database.execSQL("DROP TABLE IF EXISTS Subscription;")
        database.execSQL("CREATE TABLE Subscription(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "type TEXT, " +
                "amount INTEGER, " +
                "paymentInterval TEXT, " +
                "nextPayment TEXT, " +
                "PRIMARY KEY(id));")
    }
}
