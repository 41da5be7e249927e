/*
 * Adds a paymentInterval TEXT column to ActiveMembership for the 47 to 48 upgrade; existing rows
 * hold NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddActiveMembershipPaymentIntervalColumn : Migration(47, 48) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ActiveMembership ADD COLUMN paymentInterval TEXT;")
    }
}
