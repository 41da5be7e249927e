/*
 * Thin suspend wrapper over CoroutineDataRepository for accounts. It reads all accounts or one by
 * id, and saves one or a list, with each call delegating directly and doing no caching or mapping.
 */
package app.storage

import app.banks.entity.AccountEntity
import app.repository2.CoroutineDataRepository
import com.torrevik.data.models.Id

class AccountRepository(val qStorage: CoroutineDataRepository) {

  suspend fun getAllAccounts() = qStorage.fetchAccounts()

  suspend fun getAccount(id: Id.AccountId) = qStorage.fetchAccount(id)

  suspend fun saveAccounts(accountsToStore: List<AccountEntity>) {
    qStorage.saveAccounts(accountsToStore)
  }
  suspend fun saveAccount(account: AccountEntity) {
    qStorage.saveAccount(account)
  }
}
