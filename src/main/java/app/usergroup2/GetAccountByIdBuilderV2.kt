/*
 * Looks up one shared account by its id in local storage and maps it to the UserGroupAccount
 * model, with no network call.
 */
package app.usergroup2

import app.mapper.UserGroupAccountMapper
import app.storage.SharedAccountRepository
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount

class GetAccountByIdBuilderV2(
    private val userGroupAccountDiskRepository: SharedAccountRepository,
    private val mapper: UserGroupAccountMapper,
    private val sharedAccountId: Id.SharedAccountId
) {
    /**
     * The safe call skips the mapper when getSharedAccount returns null, so a missing account
     * yields null.
     */
    suspend fun disk(): UserGroupAccount? =
        userGroupAccountDiskRepository.getSharedAccount(sharedAccountId)?.let(mapper::toBo)
}
