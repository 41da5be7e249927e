/*
 * Loads the details of one transaction in a shared account; both ids are fixed at construction, so
 * each instance serves exactly one transaction.
 */
package app.usergroup2

import api.repository.UserGroupAccountApiRepositoryV2
import com.torrevik.data.models.Id

class GetTransactionDetailBuilder(
    private val userGroupAccountApiRepository: UserGroupAccountApiRepositoryV2,
    private val sharedAccountId: Id.SharedAccountId,
    private val transactionId: Long
) {

    suspend fun fetch() = userGroupAccountApiRepository.getTransactionDetails(sharedAccountId, transactionId)
}
