/*
 * Room access that swaps the MissionContent table's rows for a new list and streams the table as a
 * Flowable.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.MissionContentEntity
import io.reactivex.Flowable

@Dao
interface MissionContentDao {

    /**
     * Replaces the whole table with the given contents, in one transaction.
     */
    @Transaction
    fun replaceAll(contentEntities: List<MissionContentEntity>) {
        // Clearing first drops rows missing from the new list, and the transaction commits both
        // steps together, so the emptied table is never committed on its own.
        clear()
        insertAll(contentEntities)
    }

    @Query("DELETE FROM MissionContent")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(contents: List<MissionContentEntity>)

    @Query("SELECT * FROM MissionContent")
    fun observeAll(): Flowable<List<MissionContentEntity>>
}
