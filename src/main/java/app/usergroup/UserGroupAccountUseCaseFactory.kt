/*
 * Builds the shared-account builders from an API repository, a disk repository and a mapper held
 * at construction. Each method passes only the dependencies that its builder takes, plus any ids
 * the caller gives. Every call returns a new builder, so builders do not share state beyond these
 * three objects.
 */
package app.usergroup

import api.repository.UserGroupAccountApiRepositoryV2
import app.mapper.UserGroupAccountMapper
import app.storage.SharedAccountRepository
import app.usergroup2.GetAccountByIdBuilderV2 as GetAccountByIdBuilder
import app.usergroup2.GetAccountsBuilderV2 as GetAccountsBuilder
import app.usergroup2.GetTransactionDetailBuilder
import com.torrevik.data.models.Id

class UserGroupAccountUseCaseFactory(private val userGroupAccountApiRepository: UserGroupAccountApiRepositoryV2,
                                     private val userGroupAccountDiskRepository: SharedAccountRepository,
                                     private val userGroupAccountMapper: UserGroupAccountMapper) {

    /**
     * The accounts builder receives all three dependencies, API, disk and mapper, and needs no
     * per-call argument.
     */
    fun createAccountsUseCase(): GetAccountsBuilder {
        return GetAccountsBuilder(userGroupAccountApiRepository, userGroupAccountDiskRepository, userGroupAccountMapper)
    }

    /**
     * The by-id builder gets the disk repository and mapper but not the API repository, plus the
     * SharedAccountId to look up.
     */
    fun createSharedAccountUseCase(sharedAccountId: Id.SharedAccountId): GetAccountByIdBuilder {
        return GetAccountByIdBuilder(userGroupAccountDiskRepository, userGroupAccountMapper, sharedAccountId)
    }

    /**
     * The transaction-detail builder gets only the API repository, along with the account id and a
     * Long transaction id.
     */
    fun createSharedTransactionUseCase(sharedAccountId: Id.SharedAccountId, transactionId: Long): GetTransactionDetailBuilder {
        return GetTransactionDetailBuilder(userGroupAccountApiRepository, sharedAccountId, transactionId)
    }
}
