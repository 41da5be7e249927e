/*
 * Works on the one account whose id is given at construction: api() fetches it from the API and
 * saves it to disk, while disk() only reads the stored copy.
 */
package accounts.builders

import api.repository.AccountApiRepositoryV2
import app.mapper.AccountMapper
import app.storage.AccountRepository
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id

class AccountByIdBuilder(
    private val accountApiRepository: AccountApiRepositoryV2,
    private val accountDiskRepository: AccountRepository,
    private val mapper: AccountMapper,
    private val accountId: Id.AccountId) {

    suspend fun api(): Account {
        val repository = accountApiRepository.getAccount(accountId)
        accountDiskRepository.saveAccount(mapper.toEntity(repository))
        return repository
    }

    suspend fun disk(): Account? {
        // This is null when nothing is stored under this id, and the mapper is then skipped.
        return accountDiskRepository.getAccount(accountId)?.let(mapper::toBo)
    }
}
