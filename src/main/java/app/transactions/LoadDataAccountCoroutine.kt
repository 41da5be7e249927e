/*
 * Loads the account for accountId from disk, falls back to the API, then pairs it with the API
 * bank connection whose id matches its bankConnectionId.
 */
package app.transactions

import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection

suspend fun TransactionsPresenter.loadDataAccount(): Pair<Account?, BankConnection?> {
    var account = accountRepository.createAccountDetail(accountId).disk()
    if (account == null) {
        account = accountRepository.createAccountDetail(accountId).api()
    }
    val bankConnectionResponse = banksRepository.createBankAccountsUseCase().fetchFromApi()
    // If no connection matches, this is null; the !! throws if both sources returned no account.
    val bankConnection = bankConnectionResponse.firstOrNull { account!!.bankConnectionId == it.id }
    return Pair(account, bankConnection)
}
