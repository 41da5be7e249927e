/*
 * Room DAO for customer info rows. It reads the whole table as a live Flowable or a suspend load
 * and writes one row at a time, replacing any row with the same key, as a Completable or a suspend
 * call.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.CustomerInfoEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface CustomerInfoDao {

    @Query("SELECT * FROM ${CustomerInfoEntity.TABLE_NAME}")
    fun observeCustomerInfos(): Flowable<MutableList<CustomerInfoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerInfo(customerInfoEntity: CustomerInfoEntity): Completable

    @Query("SELECT * FROM ${CustomerInfoEntity.TABLE_NAME}")
    suspend fun loadCustomerInfos(): MutableList<CustomerInfoEntity>

    /**
     * Suspend twin of insertCustomerInfo, with the same REPLACE conflict handling.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCustomerInfo(customerInfoEntity: CustomerInfoEntity)

}
