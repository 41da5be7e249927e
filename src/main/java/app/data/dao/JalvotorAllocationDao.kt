/*
 * Room access for the JalvotorAllocation table: reads as a stream or a suspending list, and a bulk
 * write that empties the table before inserting.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.JalvotorAllocationEntity
import io.reactivex.Flowable

@Dao
interface JalvotorAllocationDao {

    @Query("SELECT * FROM JalvotorAllocation")
    fun observeAll(): Flowable<List<JalvotorAllocationEntity>>

    @Query("DELETE FROM JalvotorAllocation")
    fun deleteAll()

    /**
     * Replaces the whole table with the given allocations, in one transaction.
     */
    @Transaction
    fun upsertAll(allocations: List<JalvotorAllocationEntity>) {
        // Deleting first removes allocations absent from the new list; the REPLACE insert alone
        // would leave them in place.
        deleteAll()
        insertAll(allocations)
    }

    @Query("SELECT * FROM JalvotorAllocation")
    suspend fun getAllSuspending(): List<JalvotorAllocationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(allocations: List<JalvotorAllocationEntity>)
}
