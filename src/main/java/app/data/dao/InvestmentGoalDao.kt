/*
 * Room access for investment goals, offered as suspending calls, blocking calls and RxJava
 * streams. Writes store bare goal rows and replace any row with the same key. Reads return wrapper
 * objects that also carry related data; @Transaction on them makes the goal query and the related
 * lookups read one consistent state.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.InvestGoalWithPortfolioAndImageWrapper
import app.banks.entity.InvestmentGoalEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Each goal is read together with its portfolio (by goalId) and its image (by imageId).
 */
@Dao
interface InvestmentGoalDao {

    /**
     * Matches by id but returns a list, which is empty when no goal has that id.
     */
    @Transaction
    @Query("SELECT * FROM InvestmentGoal WHERE id = :goalId")
    suspend fun getGoalById(goalId: Long): List<InvestGoalWithPortfolioAndImageWrapper>

    /**
     * The Completable does nothing until it is subscribed; the insert then runs on the subscribing
     * thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoalCompletable(entity: InvestmentGoalEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGoals(entities: List<InvestmentGoalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGoal(entity: InvestmentGoalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoalsSync(entities: List<InvestmentGoalEntity>)

    @Query("DELETE FROM InvestmentGoal")
    suspend fun deleteAllGoals()

    /**
     * The Flowable emits a fresh list each time a table this read depends on changes.
     */
    @Transaction
    @Query("SELECT * FROM InvestmentGoal")
    fun observeAllGoals(): Flowable<List<InvestGoalWithPortfolioAndImageWrapper>>

    /**
     * Room expands goalIds into one placeholder per id, so the list's size sets the length of the
     * IN clause.
     */
    @Transaction
    @Query("SELECT * FROM InvestmentGoal WHERE id IN (:goalIds)")
    suspend fun getGoalsByIds(goalIds: List<Long>): List<InvestGoalWithPortfolioAndImageWrapper>

    /**
     * Like getGoalById, but as a stream that re-emits after changes, emitting an empty list while
     * no goal has this id.
     */
    @Transaction
    @Query("SELECT * FROM InvestmentGoal WHERE id = :goalId")
    fun observeGoalById(goalId: Long): Flowable<List<InvestGoalWithPortfolioAndImageWrapper>>

    @Transaction
    @Query("SELECT * FROM InvestmentGoal")
    suspend fun getAllGoalsWithDetails(): List<InvestGoalWithPortfolioAndImageWrapper>

    @Query("DELETE FROM InvestmentGoal")
    fun deleteAllGoalsSync()
}
