/*
 * Adds a freeTrialDays INTEGER column to Subscription for the 41 to 42 upgrade; existing rows get
 * 0, not NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddSubscriptionFreeTrialDaysColumn: Migration(41, 42) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Subscription ADD COLUMN freeTrialDays INTEGER DEFAULT 0;")
    }
}
