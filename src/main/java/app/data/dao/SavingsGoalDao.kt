/*
 * Room DAO for savings goals. Every read LEFT JOINs the image table, and each row maps into
 * SavingsGoalWithImageWrapper. A goal is paired with an image only when its goalImageUrl holds the
 * RemoteAsset#Id prefix followed by a numeric id; any other URL leaves the image columns null.
 * Reads by one id, by a list of ids or of all goals come as live Flowables or suspend loads.
 * Writes cover inserts that replace on key conflict, an update and two whole-table deletes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.banks.entity.GoalImageEntity as ImageEntity
import app.banks.entity.SavingsGoalEntity
import app.banks.entity.SavingsGoalWithImageWrapper
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * dao methods for savings goals
 */
@Suppress("GoogleRoomUnknownColumnTypeInEntity")
@Dao
interface SavingsGoalDao {
    /**
     * The join checks that the first 14 characters equal 'RemoteAsset#Id', then casts the text
     * from position 15 onward to an integer and matches it against the image id. For example,
     * 'RemoteAsset#Id42' gives the prefix 'RemoteAsset#Id' and the rest '42', so it joins image
     * 42. Results are sorted by group_id, highest first.
     */
    @Query("SELECT * from ${SavingsGoalEntity.TABLE_NAME} g " +
            "LEFT JOIN ${ImageEntity.TABLE_NAME} i " +
            "ON substr(g.goalImageUrl, 1, 14) = 'RemoteAsset#Id'" +
            "AND Cast(substr(g.goalImageUrl, 15) as Int) = i.id " +
            "WHERE g.id = :id " +
            "ORDER BY group_id DESC")
    fun observeSavingsGoalEntries(id: Long): Flowable<MutableList<SavingsGoalWithImageWrapper>>

    @Query("SELECT * from ${SavingsGoalEntity.TABLE_NAME} g " +
        "LEFT JOIN ${ImageEntity.TABLE_NAME} i " +
        "ON substr(g.goalImageUrl, 1, 14) = 'RemoteAsset#Id'" +
        "AND Cast(substr(g.goalImageUrl, 15) as Int) = i.id " +
        "WHERE g.id = :id " +
        "ORDER BY group_id DESC")
    /**
     * Same join and sort as observeSavingsGoalEntries, read once as a suspend call.
     */
    suspend fun loadSavingsGoalEntries(id: Long): MutableList<SavingsGoalWithImageWrapper>

    @Query("SELECT * from ${SavingsGoalEntity.TABLE_NAME} g " +
        "LEFT JOIN ${ImageEntity.TABLE_NAME} i " +
        "ON substr(g.goalImageUrl, 1, 14) = 'RemoteAsset#Id'" +
        "AND Cast(substr(g.goalImageUrl, 15) as Int) = i.id " +
        "ORDER BY group_id DESC")
    /**
     * Like loadSavingsGoalEntries without the id filter, so every goal is returned.
     */
    suspend fun loadAllSavingsGoalEntries(): MutableList<SavingsGoalWithImageWrapper>

    @Query("SELECT * from ${SavingsGoalEntity.TABLE_NAME} g " +
        "LEFT JOIN ${ImageEntity.TABLE_NAME} i " +
        "ON substr(g.goalImageUrl, 1, 14) = 'RemoteAsset#Id'" +
        "AND Cast(substr(g.goalImageUrl, 15) as Int) = i.id " +
        "WHERE g.id in (:ids)")
    /**
     * Room expands the list into the IN clause; an empty list matches nothing. There is no ORDER
     * BY, so the result order is not fixed.
     */
    suspend fun loadEntriesByIds(ids: List<Long>): MutableList<SavingsGoalWithImageWrapper>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSavingsGoal(savingsGoal: SavingsGoalEntity): Completable

    /**
     * Blocking bulk insert; rows with an existing key overwrite the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSavingsGoals(savingsGoal: MutableList<SavingsGoalEntity>)

    @Query("SELECT * from ${SavingsGoalEntity.TABLE_NAME} g " +
            "LEFT JOIN ${ImageEntity.TABLE_NAME} i " +
            "ON substr(g.goalImageUrl, 1, 14) = 'RemoteAsset#Id'" +
            "AND Cast(substr(g.goalImageUrl, 15) as Int) = i.id " +
            "ORDER BY group_id DESC")
    fun observeAllSavingsGoalEntries(): Flowable<MutableList<SavingsGoalWithImageWrapper>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSavingsGoals(savingsGoals: MutableList<SavingsGoalEntity>)

    /**
     * Touches only the goal whose primary key matches; nothing is inserted if it is absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSavingsGoal(savingsGoal: SavingsGoalEntity)

    /**
     * Suspend whole-table delete; deleteAllSavingsGoals does the same thing blocking. Image rows
     * are left in place.
     */
    @Query("DELETE from ${SavingsGoalEntity.TABLE_NAME}")
    suspend fun deleteSavingsGoalEntries()

    @Query("DELETE from ${SavingsGoalEntity.TABLE_NAME}")
    fun deleteAllSavingsGoals()
}
