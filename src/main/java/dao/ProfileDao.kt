package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.MissionStateAndContentWrapper
import app.banks.entity.MissionStateEntity
import io.reactivex.Flowable

/**
 * Room access for the MissionState table; each state is read with the MissionContent row of the
 * same key.
 */
@Dao
interface ProfileDao {

    @Transaction
    @Query("SELECT * FROM MissionState")
    fun get(): Flowable<List<MissionStateAndContentWrapper>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeMissions(missions: List<MissionStateEntity>)
}
