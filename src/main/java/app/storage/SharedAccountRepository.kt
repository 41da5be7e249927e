/*
 * Read-only suspend wrapper for shared accounts that fetches all of them or one by its
 * SharedAccountId.
 */
package app.storage

import app.repository2.CoroutineDataRepository
import com.torrevik.data.models.Id

class SharedAccountRepository(val qStorage: CoroutineDataRepository) {
  suspend fun getSharedAccounts() = qStorage.fetchSharedAccounts()
  suspend fun getSharedAccount(id: Id.SharedAccountId) = qStorage.fetchSharedAccount(id)
}
