/*
 * Fetches accounts from the API, fills each one's upcoming deposits from the stored account with
 * the same id, and saves the merged list to disk; disk() only reads what is stored. In api(),
 * disk() runs first, so the old stored values are read before the save overwrites them.
 */
package accounts.builders

import api.repository.AccountApiRepositoryV2
import app.mapper.AccountMapper
import app.storage.AccountRepository
import com.torrevik.data.models.Account

class AccountBuilder(
    private val accountApiRepository: AccountApiRepositoryV2,
    private val accountDiskRepository: AccountRepository,
    private val mapper: AccountMapper) {

    suspend fun api(): List<Account> {
        val disk = disk()
        val repository = accountApiRepository.getAccounts()
        // Carry over the upcoming deposits of the matching stored account
        for(item in repository) {
            val accountInDisk = disk.firstOrNull { item.id == it.id }
            // An API account with no stored match gets null here, replacing whatever value the API
            // returned.
            item.upcomingDeposits = accountInDisk?.upcomingDeposits
        }
        accountDiskRepository.saveAccounts(mapper.toEntityList(repository))
        return repository
    }

    suspend fun disk(): List<Account> {
        return mapper.toBoList(accountDiskRepository.getAllAccounts())
    }
}
