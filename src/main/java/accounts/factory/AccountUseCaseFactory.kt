/*
 * Creates account use-case builders from one API repository, disk repository and mapper held in
 * the constructor. Every call returns a new builder. The list builder gets just those three, the
 * detail builder also gets the account id, and the editor gets the whole Account.
 */
package accounts.factory

import accounts.builders.AccountBuilder
import accounts.builders.AccountByIdBuilder
import accounts.builders.UpdateAccountBuilder
import api.repository.AccountApiRepositoryV2
import app.mapper.AccountMapper
import app.storage.AccountRepository
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id

class AccountUseCaseFactory(
    private val accountApiRepository: AccountApiRepositoryV2,
    private val accountDiskRepository: AccountRepository,
    private val mapper: AccountMapper
) {

    fun createAccountList(): AccountBuilder {
        return AccountBuilder(accountApiRepository, accountDiskRepository, mapper)
    }

    fun createAccountDetail(accountId: Id.AccountId): AccountByIdBuilder {
        return AccountByIdBuilder(accountApiRepository, accountDiskRepository, mapper, accountId)
    }

    fun createAccountEditor(account: Account): UpdateAccountBuilder {
        return UpdateAccountBuilder(accountApiRepository, accountDiskRepository, mapper, account)
    }
}
