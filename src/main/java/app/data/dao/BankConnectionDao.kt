/*
 * Room DAO for bank connection rows with blocking and suspend variants of the same operations.
 * Each replace method deletes every row and inserts the given list inside one transaction. Reads
 * come as Flowables that re-emit when the table changes or as one-shot suspend loads. A single
 * connection can also be deleted by id as a Completable.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.banks.entity.BankConnectionEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * dao methods for BankConnections
 */
@Dao
interface BankConnectionDao {
    /**
     * Blocking replace: both steps run in one transaction, so a failed insert restores the old
     * rows.
     */
    @Transaction
    fun replaceAllBankConnections(bankConnections: MutableList<BankConnectionEntity>) {
        deleteAllBankConnections()
        insertAllBankConnections(bankConnections)
    }

    /**
     * Suspend counterpart of replaceAllBankConnections, built from clearBankConnections and
     * insertBankConnections.
     */
    @Transaction
    suspend fun replaceWithBankConnectionsV2(bankConnections: MutableList<BankConnectionEntity>) {
        clearBankConnections()
        insertBankConnections(bankConnections)
    }

    @Query("DELETE FROM ${BankConnectionEntity.TABLE_NAME}")
    fun deleteAllBankConnections()

    @Query("DELETE FROM ${BankConnectionEntity.TABLE_NAME}")
    suspend fun clearBankConnections()

    /**
     * REPLACE makes a duplicate id overwrite the stored connection.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllBankConnections(bankConnections: MutableList<BankConnectionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBankConnections(bankConnections: MutableList<BankConnectionEntity>)

    @Query("SELECT * FROM ${BankConnectionEntity.TABLE_NAME}")
    suspend fun loadBankConnections(): MutableList<BankConnectionEntity>

    @Query("SELECT * FROM ${BankConnectionEntity.TABLE_NAME} a " +
            "WHERE id = :id")
    /**
     * Emits a list, which is empty when no connection has this id.
     */
    fun observeBankConnection(id: Long): Flowable<MutableList<BankConnectionEntity>>

    @Query("SELECT * FROM ${BankConnectionEntity.TABLE_NAME}")
    fun observeAllBankConnections(): Flowable<MutableList<BankConnectionEntity>>

    /**
     * The Completable runs the delete only when subscribed, and it completes even when no row
     * matched.
     */
    @Query("DELETE FROM ${BankConnectionEntity.TABLE_NAME} WHERE id = :id")
    fun deleteBankConnection(id: Long): Completable
}
