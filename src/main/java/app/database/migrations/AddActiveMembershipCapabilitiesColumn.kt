/*
 * Adds a nullable capabilities TEXT column to ActiveMembership for the 67 to 68 upgrade; existing
 * rows read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddActiveMembershipCapabilitiesColumn : Migration(67, 68) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ActiveMembership ADD COLUMN capabilities TEXT DEFAULT null;")
    }
}
