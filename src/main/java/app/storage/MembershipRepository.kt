package app.storage

import app.banks.entity.ActiveMembershipEntity
import app.repository2.CoroutineDataRepository

/**
 * Active membership is read and written through the matching storage calls.
 */
class MembershipRepository(val qStorage: CoroutineDataRepository) {
  suspend fun getActiveMembership() = qStorage.fetchActiveMembership()
  suspend fun saveActiveMembership(activeMembership: ActiveMembershipEntity) {
    qStorage.saveActiveMembership(activeMembership)
  }
}
