/*
 * Creates the Subscription table for the 39 to 40 upgrade with id, type, paymentInterval and
 * nextPayment, skipping creation if it already exists.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateSubscriptionTable: Migration(39, 40) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // It is dropped and recreated with an amount column at 41.
        database.execSQL("CREATE TABLE IF NOT EXISTS Subscription(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "type TEXT, " +
                "paymentInterval TEXT, " +
                "nextPayment TEXT, " +
                "PRIMARY KEY(id));")
    }
}
