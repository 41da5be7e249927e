/*
 * Rebuilds GoalSuggestion through a temp copy. A unique index on (name, goalType) is added to the
 * new table before the rows are copied back, so every restored row is checked against the index.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 60 to version 61
 *
 * Changes:
 * - Added "unique" constraint to GoalSuggestion table
 */
class GoalSuggestionMigration60To61 : Migration(60, 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With AUTOINCREMENT, the copied ids are kept, and ids generated later continue above the
        // largest one.
        val copyTableQuery = "CREATE TABLE IF NOT EXISTS GoalSuggestionTemp(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, goalImageId INTEGER, sortOrder INTEGER, goalType INTEGER);"
        val copyDataQuery = "INSERT INTO GoalSuggestionTemp(id, name, goalImageId, sortOrder, goalType) SELECT id, name, goalImageId, sortOrder, goalType FROM GoalSuggestion"
        val dropTableQuery = "DROP TABLE GoalSuggestion;"
        val createTableQuery = "CREATE TABLE IF NOT EXISTS GoalSuggestion(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, goalImageId INTEGER, sortOrder INTEGER, goalType INTEGER);"
        val indexQuery = "CREATE UNIQUE INDEX unique_name_goaltype ON GoalSuggestion(name, goalType);"
        val populateTableQuery = "INSERT INTO GoalSuggestion(id, name, goalImageId, sortOrder, goalType) SELECT id, name, goalImageId, sortOrder, goalType FROM GoalSuggestionTemp"
        val dropTempTableQuery = "DROP TABLE GoalSuggestionTemp;"

        database.execSQL(copyTableQuery)
        database.execSQL(copyDataQuery)
        database.execSQL(dropTableQuery)
        database.execSQL(createTableQuery)
        // If the old rows include ('Car', 1) twice, the populate insert fails after the original
        // table has already been dropped. Rows with a NULL name never clash, because SQLite treats
        // NULLs in a unique index as distinct.
        database.execSQL(indexQuery)
        database.execSQL(populateTableQuery)
        database.execSQL(dropTempTableQuery)
    }
}
