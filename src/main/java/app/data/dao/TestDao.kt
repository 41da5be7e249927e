/*
 * Room DAO over the tests table of AbTestEntity rows: a live stream of every row, a delete-all, a
 * bulk insert that replaces on key conflict, and a transaction combining the last two.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.AbTestEntity
import io.reactivex.Flowable

@Dao
interface TestDao {

    @Query("SELECT * FROM tests")
    fun observeTests(): Flowable<MutableList<AbTestEntity>>

    @Query("DELETE FROM tests")
    fun deleteTests()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTests(tests: MutableList<AbTestEntity>)

    /**
     * Delete then insert in one transaction, so a failing insert rolls back and the old rows stay.
     */
    @Transaction
    fun replaceAllTests(tests: MutableList<AbTestEntity>) {
        deleteTests()
        insertTests(tests)
    }
}
