/*
 * Wraps each v2 account service call in safeApiCall and passes the authorization value with every
 * request. Each method then unwraps the account data from its service response.
 */
package api.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.v2.AccountServiceV2
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class AccountApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val accountService: AccountServiceV2
): BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * If the response's upcomingDeposits is null, the account keeps its own value, and only the
     * nested account is returned.
     */
    suspend fun getAccount(id: Id.AccountId): Account = safeApiCall {
        val account = accountService.getAccount(authorization, id.value)
        // Carry the response's upcoming deposits over to the account
        account.upcomingDeposits?.let { account.account.upcomingDeposits = it }
        account.account
    }

    suspend fun getAccounts(): List<Account> = safeApiCall {
        // The ACCOUNTS cache key goes along with the request. The list is read from the result
        // that safeApiCall returns, outside its block.
        accountService.all(authorization, CacheManager.CacheKey.ACCOUNTS.key)
    }.accounts

    suspend fun updateAccount(account: Account): Account = safeApiCall {
        // The whole account is sent to the path of its own id, and the account from the response
        // is returned.
        accountService.updateAccount(authorization, account.id.value, account).account
    }
}
