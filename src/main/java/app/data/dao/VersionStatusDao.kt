/*
 * Room access that streams every VersionStatus row and saves one through a Completable that writes
 * only when subscribed; a save replaces a row with the same key.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.banks.entity.VersionStatusEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface VersionStatusDao {

    @Query("SELECT * FROM VersionStatus")
    fun observeAll(): Flowable<List<VersionStatusEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(versionStatus: VersionStatusEntity): Completable
}
