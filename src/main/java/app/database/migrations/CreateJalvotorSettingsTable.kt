/*
 * Creates the JalvotorSettings table for the 69 to 70 upgrade: a required paycheck_amount, a
 * nullable account_id and several nullable schedule_ columns.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateJalvotorSettingsTable : Migration(69, 70) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Schedule fields are prefixed columns in this one table; schedule_week_day and
        // schedule_days_of_month are added at 72 and description at 73.
        database.execSQL("CREATE TABLE IF NOT EXISTS JalvotorSettings(" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "paycheck_amount INTEGER NOT NULL, " +
                "account_id INTEGER, " +
                "schedule_frequency_key TEXT, " +
                "schedule_name TEXT, " +
                "schedule_description TEXT, " +
                "schedule_next_deposit_date TEXT, " +
                "schedule_paychecks_per_year INTEGER, " +
                "PRIMARY KEY(id));")
    }
}
