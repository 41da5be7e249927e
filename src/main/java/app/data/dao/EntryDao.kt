/*
 * Room DAO for UserEntity rows that reads them filtered either by the account_id column or by the
 * group_id column. Each read comes as a Flowable that re-emits on change or as a suspend load.
 * Inserts of one row or a list replace rows with the same key, as Completables or suspend calls.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.UserEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * dao methods for transactions/entries
 */
@Dao
interface EntryDao {

    /**
     * Filters on the account_id column; an id with no rows emits an empty list.
     */
    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} t " +
            "WHERE account_id = :id")
    fun observeEntries(id: Long): Flowable<MutableList<UserEntity>>

    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} t " +
            "WHERE group_id = :id")
    /**
     * Same as observeEntries, but keyed on group_id instead of account_id.
     */
    fun observeEntriesByGroup(id: Long): Flowable<MutableList<UserEntity>>

    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} t " +
        "WHERE account_id = :id")
    suspend fun loadEntries(id: Long): MutableList<UserEntity>

    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} t " +
        "WHERE group_id = :id")
    suspend fun loadEntriesByGroup(id: Long): MutableList<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntry(entity: UserEntity): Completable

    /**
     * The list is written only when the Completable is subscribed; duplicates by key overwrite
     * stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntries(entities: MutableList<UserEntity>): Completable

    /**
     * Suspend form of insertEntries with the same REPLACE handling.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEntries(entities: MutableList<UserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEntry(entity: UserEntity)

}
