/*
 * Suspend wrapper for bank connections over CoroutineDataRepository. saveBankConnections delegates
 * to the storage's saveBankConnectionList, and replaceBankConnections delegates to the storage's
 * saveBankConnections.
 */
package app.storage

import app.banks.entity.BankConnectionEntity
import app.repository2.CoroutineDataRepository

class BankConnectionRepository(val qStorage: CoroutineDataRepository) {
    suspend fun getBankConnections(): List<BankConnectionEntity> = qStorage.fetchBankConnections()

    suspend fun saveBankConnections(bankConnections: List<BankConnectionEntity>) {
      qStorage.saveBankConnectionList(bankConnections)
    }

  suspend fun replaceBankConnections(bankConnections: List<BankConnectionEntity>) {
    qStorage.saveBankConnections(bankConnections)
  }
}
