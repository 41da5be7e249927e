/*
 * Suspend wrapper over CoroutineDataRepository for reading and saving connected users.
 */
package app.storage

import app.banks.entity.UserEntity
import app.prefs.QPrefs
import app.repository2.CoroutineDataRepository

class ConnectedUserRepository(val qStorage: CoroutineDataRepository, private val prefs: QPrefs) {
  suspend fun getConnectedUsers() = qStorage.fetchUsers()
  suspend fun getConnectedUser() = qStorage.fetchUser()
  suspend fun saveConnectedUsers(connectedUsers: List<UserEntity>) = qStorage.saveUsers(connectedUsers)
  /**
   * The id is written to prefs under "userId" only after the storage call returns. A null id then
   * throws, after the storage call has already completed.
   */
  suspend fun saveUser(entity: UserEntity) = qStorage.saveUser(entity).also {
    prefs.putLong2("userId", entity.id!!)
  }
}
