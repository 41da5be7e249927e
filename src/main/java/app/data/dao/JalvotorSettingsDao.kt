/*
 * Room access that saves Jalvotor settings through a deferred Completable and reads the whole
 * JalvotorSettings table, either as a stream or once from a coroutine. A save replaces any row
 * with the same key.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.JalvotorSettingsEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface JalvotorSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: JalvotorSettingsEntity): Completable

    @Query("SELECT * FROM JalvotorSettings")
    fun observeAll(): Flowable<List<JalvotorSettingsEntity>>

    @Query("SELECT * FROM JalvotorSettings")
    suspend fun loadAll(): List<JalvotorSettingsEntity>
}
