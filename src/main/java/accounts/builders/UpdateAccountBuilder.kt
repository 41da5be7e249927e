/*
 * Sends the given account to the API as an update, then saves the same account to disk and returns
 * it unchanged.
 */
package accounts.builders

import api.repository.AccountApiRepositoryV2
import app.mapper.AccountMapper
import app.storage.AccountRepository
import com.torrevik.data.models.Account

class UpdateAccountBuilder(
    private val accountApiRepository: AccountApiRepositoryV2,
    private val accountDiskRepository: AccountRepository,
    private val mapper: AccountMapper,
    private val account: Account) {

    suspend fun api(): Account {
        accountApiRepository.updateAccount(account)
        // This runs only after updateAccount returns; if that call throws, disk is not written.
        accountDiskRepository.saveAccount(mapper.toEntity(account))
        return account
    }
}
