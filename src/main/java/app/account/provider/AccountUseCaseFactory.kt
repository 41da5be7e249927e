/*
 * Builds account use cases that all share one API repository, one disk repository and one mapper
 * given at construction. Each call returns a new instance, and nothing is cached between calls.
 */
package app.account.provider

import app.data.repository2.AccountsRepository
import app.mapper.AccountMapper
import app.repository.AccountRepository2
import app.usecase.AccountListUseCase
import app.usecase.AccountUseCase
import app.usecase.BankConnectionAccountsUseCase
import com.torrevik.data.models.Id

/**
 *  Provider for accounts related use cases
 */
class AccountUseCaseFactory(
    private val accountApiRepository: AccountRepository2,
    private val accountDiskRepository: AccountsRepository,
    private val mapper: AccountMapper
) {
    /**
     *  Creates account list use case
     */
    fun createAccountList(): AccountListUseCase {
        // This and createAccount are the only builders that receive the API repository as well as
        // the disk one.
        return AccountListUseCase(accountApiRepository, accountDiskRepository, mapper)
    }

    /**
     * Creates bank connection account use case
     */
    fun createBankConnectionAccounts(bankConnectionId: Long): BankConnectionAccountsUseCase {
        // No API repository is passed here, and bankConnectionId is forwarded without any check.
        return BankConnectionAccountsUseCase(accountDiskRepository, mapper, bankConnectionId)
    }

    /**
     * Creates account related use cases
     */
    fun createAccount(accountId: Id.AccountId): AccountUseCase {
        // accountId is handed on as given, next to both repositories and the mapper.
        return AccountUseCase(accountApiRepository, accountDiskRepository, mapper, accountId)
    }
}
