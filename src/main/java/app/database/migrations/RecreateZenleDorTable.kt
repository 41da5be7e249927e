package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateZenleDorTable: Migration(51, 52) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // This throws if ZenleDor is missing, and every stored rule is discarded. Linked goal
        // ids are kept as TEXT in savingsGoalsIds and investmentGoalsIds.
        database.execSQL("DROP TABLE ZenleDor;")
        database.execSQL("CREATE TABLE ZenleDor (" +
                "id INTEGER UNIQUE ON CONFLICT FAIL, " +
                "ruleType TEXT, " +
                "title TEXT, " +
                "summary TEXT, " +
                "shortDescription TEXT, " +
                "longDescription TEXT, " +
                "imageUrl TEXT, " +
                "status TEXT, " +
                "filters TEXT, " +
                "savingsGoalsIds TEXT, " +
                "investmentGoalsIds TEXT, " +
                "fundingBankType TEXT, " +
                "availableBankTypes TEXT, " +
                "groupType TEXT, " +
                "PRIMARY KEY(id));")
    }
}
