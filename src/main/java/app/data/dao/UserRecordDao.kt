/*
 * Room DAO for ZenleDorEntity rows. Reads of all rows or of one id come as live Flowables or
 * suspend loads, and inserts of one row or a list replace on key conflict, as Completables or
 * suspend calls.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.ZenleDorEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Dao methods on user Records
 */
@Dao
interface UserRecordDao {

    @Query("SELECT * FROM ${ZenleDorEntity.TABLE_NAME}")
    fun observeUserRecords(): Flowable<MutableList<app.banks.entity.ZenleDorEntity>>

    /**
     * Emits a list, which is empty when the id is unknown, rather than a nullable single entity.
     */
    @Query("SELECT * FROM ${ZenleDorEntity.TABLE_NAME} WHERE id = :id ")
    fun observeUserRecord(id: Long): Flowable<MutableList<ZenleDorEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserRecord(entity: ZenleDorEntity): Completable

    /**
     * Takes a list despite the singular parameter name; it runs only when the Completable is
     * subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserRecords(entity: MutableList<ZenleDorEntity>): Completable

    @Query("SELECT * FROM ${ZenleDorEntity.TABLE_NAME}")
    suspend fun loadAllUserRecords(): MutableList<app.banks.entity.ZenleDorEntity>

    /**
     * One-shot counterpart of observeUserRecord.
     */
    @Query("SELECT * FROM ${ZenleDorEntity.TABLE_NAME} WHERE id = :id ")
    suspend fun loadUserRecord(id: Long): MutableList<ZenleDorEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserRecord(entity: ZenleDorEntity)

    /**
     * Suspend form of insertUserRecords with the same REPLACE handling.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserRecords(entity: MutableList<ZenleDorEntity>)
}
