/*
 * Registers the 63 to 64 step without touching the database, so Room has a path across it.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class NoOpMigration63To64 : Migration(63, 64) {

    override fun migrate(database: SupportSQLiteDatabase) {}
}
