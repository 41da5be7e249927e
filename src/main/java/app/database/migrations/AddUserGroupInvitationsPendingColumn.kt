/*
 * Adds a nullable invitations_pending_approval TEXT column to UserGroup for the 80 to 81 upgrade;
 * existing groups read NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserGroupInvitationsPendingColumn : Migration(80, 81) {

  override fun migrate(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE UserGroup ADD COLUMN invitations_pending_approval TEXT DEFAULT null")
  }
}
