/*
 * Fetches the detail of one transaction for an account. The chain runs from connectivity through
 * tokenManager.observeToken() to transactionsService using flatMap. Every connectivity or token
 * emission therefore adds a request without cancelling earlier ones. The full
 * TransactionDetailResponse is emitted after handleErrors() and applySchedulers().
 */
package app.repository

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.api.services.TransactionsService
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.Token
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.google.gson.Gson

class TransactionsApiClient(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val transactionsService: TransactionsService
) : BaseApiRepository(gson) {

    fun loadTransactionDetail(accountId: Id.AccountId, transactionId: Long): Observable<TransactionDetailResponse> {
        return connectivityManager.observeConnectivity()
            .flatMap { tokenForTransactionDetail(it) }
            .flatMap { requestTransactionDetail(accountId, transactionId, it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForTransactionDetail(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    /**
     * Sends the authorization, the unwrapped accountId.value and transactionId, in that order.
     * Both ids are captured once and reused for every re-issued request.
     */
    private fun requestTransactionDetail(
        accountId: Id.AccountId,
        transactionId: Long,
        it: Token
    ): ObservableSource<TransactionDetailResponse> =
        transactionsService.getTransactionDetail(it.authorization, accountId.value, transactionId)
}
