/*
 * Adds a discountedFrom TEXT column to ActiveMembership for the 50 to 51 upgrade; with no default,
 * existing rows hold NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddActiveMembershipDiscountedFromColumn: Migration(50, 51) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ActiveMembership ADD COLUMN discountedFrom TEXT;")
    }
}
