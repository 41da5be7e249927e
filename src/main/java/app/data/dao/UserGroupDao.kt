/*
 * Room access for the UserGroup table in blocking, suspending and stream forms; both reads take
 * only the first row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.UserGroupEntity
import io.reactivex.Flowable

/**
 * The table holds at most one group: upsert replaces whatever is stored.
 */
@Dao
interface UserGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserGroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspending(entity: UserGroupEntity)

    /**
     * LIMIT 1 caps the list at one row; it is empty when no group is stored.
     */
    @Query("SELECT * FROM UserGroup LIMIT 1")
    suspend fun getAllSuspending(): List<UserGroupEntity>

    /**
     * Deleting first is what keeps a single row: a REPLACE insert alone would add a group with a
     * different key beside the old one. The transaction commits both steps together.
     */
    @Transaction
    suspend fun upsertSuspending(entity: UserGroupEntity) {
        deleteAllSuspending()
        insertSuspending(entity)
    }

    @Transaction
    fun upsert(group: UserGroupEntity) {
        deleteAll()
        insert(group)
    }

    @Query("DELETE FROM UserGroup")
    suspend fun deleteAllSuspending()

    @Query("DELETE FROM UserGroup")
    fun deleteAll()

    @Query("SELECT * FROM UserGroup LIMIT 1")
    fun observeAll(): Flowable<List<UserGroupEntity>>
}
