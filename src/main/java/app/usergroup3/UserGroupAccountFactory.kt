/*
 * Creates a new source per call for shared account data, drawing on one API repository, one disk
 * repository and one mapper. Account details use only the disk repository and mapper, and the
 * account list uses all three. Transaction pages and single transactions use only the API
 * repository, together with the account id and either an offset or a transaction id.
 */
package app.usergroup3

import app.data.repository2.UserGroupAccountsRepository
import app.mapper.UserGroupAccountMapper
import app.repository.UserGroupAccountRepository
import com.torrevik.data.models.Id
import usergroup2.UserGroupAccountCachedSource
import usergroup2.UserGroupAccountListCachedSource
import usergroup2.UserGroupAccountTransactionsFetch
import usergroup2.UserGroupTransactionDetailFetch

class UserGroupAccountFactory(
        private val apiRepository: UserGroupAccountRepository,
        private val diskRepository: UserGroupAccountsRepository,
        private val mapper: UserGroupAccountMapper) {

    fun sharedAccountDetails(sharedAccountId: Id.SharedAccountId) =
            UserGroupAccountCachedSource(diskRepository, mapper, sharedAccountId)

    fun sharedAccountTransactions(sharedAccountId: Id.SharedAccountId, offset: Int) =
            UserGroupAccountTransactionsFetch(apiRepository,
                    sharedAccountId, offset)

    fun sharedAccountList() =
            UserGroupAccountListCachedSource(apiRepository, diskRepository,
                    mapper)

    fun sharedAccountTransaction(sharedAccountId: Id.SharedAccountId, transactionId: Long) =
            UserGroupTransactionDetailFetch(apiRepository,
                    sharedAccountId, transactionId)
}
