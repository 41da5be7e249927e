/*
 * Drops the Place, Category and CategoryToCategory tables for the 48 to 49 upgrade, with all their
 * rows; each drop is skipped if that table is absent.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DropPlaceAndCategoryTables : Migration(48, 49) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS Place;")
        database.execSQL("DROP TABLE IF EXISTS Category;")
        database.execSQL("DROP TABLE IF EXISTS CategoryToCategory;")
    }
}
