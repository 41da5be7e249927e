/*
 * Loads one account or the whole account list from AccountService as streams that follow
 * connectivity. Both public methods use the same chain. Each connectivity emission switches to the
 * TokenManager token stream, and each token switches to a new service call that carries its
 * authorization. The response is then unwrapped into models before the inherited handleErrors and
 * applySchedulers transformers.
 */
package app.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.AccountResponse
import com.torrevik.data.api.bodies.responses.AccountsResponse
import com.torrevik.data.api.services.AccountService
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable

class AccountRepository2 constructor(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val accountService: AccountService
) : BaseApiRepository(gson) {

    /**
     * Because each step uses switchMap, a new connectivity value or a new token drops the request
     * still in flight, so only the latest token's response reaches the subscriber.
     */
    fun getAccount(id: Id.AccountId): Observable<Account> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForAccount() }
            .switchMap { getAccountForToken(id, it) }
            .map { extractAccount(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForAccount() = tokenManager.observeToken()

    private fun getAccountForToken(
        id: Id.AccountId,
        it: Token
    ): Observable<AccountResponse> = accountService.getAccount(it.authorization, id.value)

    // Copies the upcoming deposits from the response onto the account when they are present.
    private fun extractAccount(it: AccountResponse): Account {
        // apply returns the account instance from the response, changed in place, and a null
        // upcomingDeposits leaves the account's own value untouched.
        return it.account.apply { it.upcomingDeposits?.let { deposits -> upcomingDeposits = deposits } }
    }

    fun getAccounts(): Observable<List<Account>> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForAccounts() }
            .switchMap { getAllAccounts(it) }
            .map { extractAccounts(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForAccounts() = tokenManager.observeToken()

    /**
     * The ACCOUNTS cache key from CacheManager is sent with the authorization, which the
     * single-account call does not do.
     */
    private fun getAllAccounts(it: Token): Observable<AccountsResponse> =
        accountService.all(it.authorization, CacheManager.CacheKey.ACCOUNTS.key)

    private fun extractAccounts(it: AccountsResponse) = it.accounts
}
