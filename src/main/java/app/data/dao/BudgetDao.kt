/*
 * Room DAO for budget rows: the whole table as a live Flowable or a suspend load, single-row
 * inserts that replace on key conflict, and a Completable that empties the table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.BudgetEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface BudgetDao {

    @Query("SELECT * FROM ${BudgetEntity.TABLE_NAME}")
    fun observeBudgets(): Flowable<List<BudgetEntity>>

    @Query("SELECT * FROM ${BudgetEntity.TABLE_NAME}")
    suspend fun loadBudgets(): List<BudgetEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBudget(budget: BudgetEntity): Completable

    /**
     * Nothing is deleted until the returned Completable is subscribed.
     */
    @Query("DELETE FROM ${BudgetEntity.TABLE_NAME}")
    fun deleteAllBudgets(): Completable
}
