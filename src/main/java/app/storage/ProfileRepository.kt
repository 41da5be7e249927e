/*
 * Exposes one suspend read from CoroutineDataRepository and returns whatever it yields.
 */
package app.storage

import app.repository2.CoroutineDataRepository

class ProfileRepository(val qStorage: CoroutineDataRepository) {
  suspend fun getProfile() = qStorage.fetchBudget()
}
