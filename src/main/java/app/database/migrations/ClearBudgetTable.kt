/*
 * Empties the Budget table for the 38 to 39 upgrade; its schema, including the columns added at
 * 38, stays.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ClearBudgetTable: Migration(38, 39) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Budget")
    }
}
