/*
 * Adds nullable schedule_week_day and schedule_days_of_month TEXT columns to JalvotorSettings for
 * the 71 to 72 upgrade, beside the schedule columns it was created with.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddJalvotorSettingsScheduleColumns : Migration(71, 72) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE JalvotorSettings ADD COLUMN schedule_week_day TEXT DEFAULT null")
        database.execSQL("ALTER TABLE JalvotorSettings ADD COLUMN schedule_days_of_month TEXT DEFAULT null")
    }
}
