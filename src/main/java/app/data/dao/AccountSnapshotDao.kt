/*
 * Room DAO for UserGroupAccountEntity rows: reads by id or of the whole table, each as a Flowable
 * that re-emits on change or as a one-shot suspend load. It also offers a bulk insert and a
 * transactional replace of the whole table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.UserGroupAccountEntity
import io.reactivex.Flowable

@Dao
interface AccountSnapshotDao {

    /**
     * Yields a list, which is empty when the id is unknown.
     */
    @Query("SELECT * FROM ${UserGroupAccountEntity.TABLE_NAME} s " +
            "WHERE s.id = :id")
    fun observeAccountSnapshot(id: Long): Flowable<MutableList<UserGroupAccountEntity>>

    @Query("SELECT * FROM ${UserGroupAccountEntity.TABLE_NAME} s " +
        "WHERE s.id = :id")
    suspend fun loadAccountSnapshot(id: Long): MutableList<UserGroupAccountEntity>


    @Query("SELECT * FROM ${UserGroupAccountEntity.TABLE_NAME}")
    fun observeAccountSnapshots(): Flowable<MutableList<UserGroupAccountEntity>>

    @Query("SELECT * FROM ${UserGroupAccountEntity.TABLE_NAME}")
    suspend fun loadAccountSnapshots(): MutableList<UserGroupAccountEntity>

    /**
     * REPLACE overwrites rows whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountSnapshots(states: MutableList<UserGroupAccountEntity>)

    /**
     * Clears and refills the table in one transaction; a failing insert rolls the delete back.
     */
    @Transaction
    fun replaceAllAccountSnapshots(accountsToStore: MutableList<UserGroupAccountEntity>) {
        deleteAllAccountSnapshots()
        insertAccountSnapshots(accountsToStore)
    }

    @Query("DELETE FROM ${UserGroupAccountEntity.TABLE_NAME}")
    fun deleteAllAccountSnapshots()
}
