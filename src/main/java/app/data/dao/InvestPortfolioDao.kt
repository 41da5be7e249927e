/*
 * Room access that clears the InvestPortfolio table or writes portfolios to it, each in a blocking
 * and a suspending form; an insert whose key already exists replaces the stored row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.InvestPortfolioEntity

@Dao
interface InvestPortfolioDao {

    @Query("DELETE FROM InvestPortfolio")
    suspend fun clearAllSuspend()

    @Query("DELETE FROM InvestPortfolio")
    fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(portfolio: InvestPortfolioEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(portfolio: InvestPortfolioEntity)
}
