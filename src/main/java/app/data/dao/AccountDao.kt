/*
 * Room DAO for account rows that offers most operations twice: as blocking or RxJava (Flowable,
 * Completable) calls, and as suspend functions for coroutines. The Flowable queries emit again
 * whenever the tables they read change. Both replace methods clear the table and insert the new
 * list inside one transaction. The two list reads that are not keyed by id join the bank table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.banks.entity.AccountEntity
import app.banks.entity.BankEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * dao methods for accounts
 */
@Suppress("GoogleRoomUnknownColumnTypeInEntity")
@Dao
interface AccountDao {
    /**
     * Delete and insert run in one transaction, so if the insert throws, the delete is rolled
     * back. An empty list leaves the table empty.
     */
    @Transaction
    fun replaceAllAccounts(accountsToStore: MutableList<AccountEntity>) {
        deleteAllAccounts()
        insertAccounts(accountsToStore)
    }

    /**
     * Coroutine twin of replaceAllAccounts, built from the suspend clear and save methods instead
     * of the blocking ones.
     */
    @Transaction
    suspend fun replaceWithAccountsV2(accountsToStore: MutableList<AccountEntity>) {
        clearAccounts()
        saveAccounts(accountsToStore)
    }

    /**
     * LEFT JOIN keeps accounts whose bankId matches no bank; those rows still appear, with the
     * bank columns null.
     */
    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} a " +
        "LEFT JOIN ${BankEntity.TABLE_NAME} b ON b.id = a.bankId ")
    fun observeAccounts(): Flowable<MutableList<AccountEntity>>

    /**
     * REPLACE removes any row with the same primary key before inserting, so re-inserting an
     * account overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: AccountEntity): Completable

    /**
     * Blocking and unconditional; it is the first step of replaceAllAccounts.
     */
    @Query("DELETE FROM ${AccountEntity.TABLE_NAME}")
    fun deleteAllAccounts()

    @Query("DELETE FROM ${AccountEntity.TABLE_NAME}")
    suspend fun clearAccounts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(accounts: MutableList<AccountEntity>)

    /**
     * Returns a list rather than a single entity, so an unknown id emits an empty list instead of
     * null.
     */
    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} a " +
            "WHERE a.id = :id")
    fun observeAccount(id: Long): Flowable<MutableList<AccountEntity>>

    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} a " +
            "WHERE bankConnectionId = :bankConnectionId")
    fun observeAccountsByBankConnection(bankConnectionId: Long): Flowable<MutableList<AccountEntity>>

    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} a " +
        "WHERE a.id = :id")
    /**
     * Suspend one-shot form of observeAccount; an empty list means no match.
     */
    suspend fun loadAccount(id: Long): MutableList<AccountEntity>

    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} a " +
        "LEFT JOIN ${BankEntity.TABLE_NAME} b ON b.id = a.bankId ")
    suspend fun loadAllAccounts(): MutableList<AccountEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAccount(account: AccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAccounts(accounts: MutableList<AccountEntity>)
}
