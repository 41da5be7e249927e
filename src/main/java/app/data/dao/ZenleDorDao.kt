/*
 * Room DAO for ZenleDor2GoalEntity rows. It streams them sorted by their position column, inserts
 * lists that replace on key conflict, and deletes every row tied to one rule_id in blocking or
 * suspend form.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.ZenleDor2GoalEntity
import io.reactivex.Flowable

@Dao
interface ZenleDorDao {

    /**
     * Rows are sorted by position ascending, so the emitted list follows that stored order.
     */
    @Query("SELECT * FROM ${ZenleDor2GoalEntity.TABLE_NAME} ORDER BY position ASC")
    fun observeZenleDorGoals(): Flowable<MutableList<ZenleDor2GoalEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertZenleDorGoals(zenleDorGoals: MutableList<ZenleDor2GoalEntity>)

    /**
     * Suspend twin of insertZenleDorGoals.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveZenleDorGoals(zenleDor2Goals: MutableList<ZenleDor2GoalEntity>)

    /**
     * Removes every row with this rule_id, not one row; it is a no-op if none exist.
     */
    @Query("DELETE FROM ${ZenleDor2GoalEntity.TABLE_NAME} WHERE rule_id = :zenleDorId")
    fun deleteZenleDorGoals(zenleDorId: Long)

    /**
     * This deletes only the rule_id rows in this table, the same as deleteZenleDorGoals.
     */
    @Query("DELETE FROM ${ZenleDor2GoalEntity.TABLE_NAME} WHERE rule_id = :zenleDorId")
    suspend fun deleteZenleDor(zenleDorId: Long)

}
