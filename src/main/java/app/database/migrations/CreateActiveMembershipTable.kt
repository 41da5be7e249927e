/*
 * Replaces Subscription with ActiveMembership for the 42 to 43 upgrade: Subscription and all its
 * rows are dropped, then an empty ActiveMembership table is created.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateActiveMembershipTable: Migration(42, 43) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets this run when Subscription is absent.
        database.execSQL("DROP TABLE IF EXISTS Subscription;")
        database.execSQL("CREATE TABLE ActiveMembership(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "type TEXT, " +
                "amount INTEGER, " +
                "renewDate TEXT, " +
                "PRIMARY KEY(id));")
    }
}
