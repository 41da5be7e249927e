/*
 * Room access that writes and deletes goal images. The insert suspends and replaces any row with
 * the same key, while the delete blocks the calling thread.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.banks.entity.GoalImageEntity

@Dao
interface GoalImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(imageEntity: GoalImageEntity)

    @Delete
    fun delete(imageEntity: GoalImageEntity)
}
