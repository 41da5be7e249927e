/*
 * Adds accountType and type columns to InvestmentGoal for the 88 to 89 upgrade.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrevik.data.models.InvestmentGoal

class AddInvestmentGoalAccountTypeColumns : Migration(88, 89) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN accountType TEXT DEFAULT null;")
        // The default is the string form of InvestmentGoal.Type.INDIVIDUAL appended to the SQL
        // text, and existing rows take it.
        database.execSQL("ALTER TABLE InvestmentGoal ADD COLUMN type TEXT DEFAULT "  + InvestmentGoal.Type.INDIVIDUAL + ";")
    }
}
