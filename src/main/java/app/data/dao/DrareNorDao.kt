/*
 * Room DAO over the recurringFundings table holding DrareNorEntity rows: live and one-shot reads
 * of every row, an insert that replaces on key conflict, and a suspend update.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.banks.entity.DrareNorEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface DrareNorDao {

    /**
     * The table name is written literally here instead of coming from an entity constant.
     */
    @Query("SELECT * FROM recurringFundings")
    fun observeRecurringFundings(): Flowable<MutableList<DrareNorEntity>>

    @Query("SELECT * FROM recurringFundings")
    suspend fun loadRecurringFundings(): MutableList<DrareNorEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDrareNor(drareNorEntity: DrareNorEntity): Completable

    /**
     * Changes only an existing row with the same primary key; a missing row is not created.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDrareNor(drareNorEntity: DrareNorEntity)
}
