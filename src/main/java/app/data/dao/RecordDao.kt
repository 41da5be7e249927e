/*
 * Room DAO for ActiveMembershipEntity rows: reads the whole table as a live Flowable or a suspend
 * load, and inserts one row at a time, replacing on key conflict, as a Completable or a suspend
 * call.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.ActiveMembershipEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface RecordDao {

    @Query("SELECT * FROM ${ActiveMembershipEntity.TABLE_NAME}")
    fun observeRecords(): Flowable<MutableList<ActiveMembershipEntity>>

    /**
     * Written only on subscription; a row with the same key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(entity: ActiveMembershipEntity): Completable

    @Query("SELECT * FROM ${ActiveMembershipEntity.TABLE_NAME}")
    suspend fun loadRecords(): MutableList<ActiveMembershipEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRecord(entity: ActiveMembershipEntity)

}
