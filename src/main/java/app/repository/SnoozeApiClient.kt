/*
 * Turns snooze on or off for an account and emits the customer data returned. Both methods chain
 * connectivity to tokenManager.observeToken() and then to one snoozeService call using flatMap.
 * Unlike the switchMap chains in CustomerApiClient, a new token or connectivity emission here
 * starts another request without disposing the earlier one. Each reply is reduced to customerInfo
 * before handleErrors() and applySchedulers() are composed.
 */
package app.repository

import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import com.torrevik.data.api.services.SnoozeService
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.Token
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.google.gson.Gson

class SnoozeApiClient(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val snoozeService: SnoozeService
) : BaseApiRepository(gson) {

    /**
     * Example: if connectivity emits twice and each token subscription yields one token,
     * disableSnooze is posted twice and two CustomerInfo values can arrive.
     */
    fun disableSnooze(accountId: Id.AccountId): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .flatMap { tokenForDisableSnooze(it) }
            .flatMap { requestDisableSnooze(accountId, it) }
            .map { extractDisableSnoozeInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForDisableSnooze(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    /**
     * The service receives accountId.value, the value inside the Id wrapper, not the Id object
     * itself.
     */
    private fun requestDisableSnooze(
        accountId: Id.AccountId,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        snoozeService.disableSnooze(it.authorization, accountId.value)

    private fun extractDisableSnoozeInfo(it: CustomerInfoResponse) =
        it.customerInfo

    fun enableSnooze(accountId: Id.AccountId): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .flatMap { tokenForEnableSnooze(it) }
            .flatMap { requestEnableSnooze(accountId, it) }
            .map { extractEnableSnoozeInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForEnableSnooze(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestEnableSnooze(
        accountId: Id.AccountId,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        snoozeService.enableSnooze(it.authorization, accountId.value)

    private fun extractEnableSnoozeInfo(it: CustomerInfoResponse) =
        it.customerInfo
}
