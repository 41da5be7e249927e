/*
 * Reads all stored shared accounts from SharedAccountRepository and maps each one to
 * UserGroupAccount. Only a disk path is defined here.
 */
package app.usergroup2

import api.repository.UserGroupAccountApiRepositoryV2
import app.mapper.UserGroupAccountMapper
import app.storage.SharedAccountRepository
import com.torrevik.data.models.UserGroupAccount

class GetAccountsBuilderV2(
    private val userGroupAccountApiRepository: UserGroupAccountApiRepositoryV2,
    private val userGroupAccountDiskRepository: SharedAccountRepository,
    private val mapper: UserGroupAccountMapper
) {

    /**
     * The list keeps the order that getSharedAccounts returns. An empty store gives an empty list.
     */
    suspend fun disk(): List<UserGroupAccount> =
        userGroupAccountDiskRepository.getSharedAccounts().map { mapper.toBo(it) }

}
