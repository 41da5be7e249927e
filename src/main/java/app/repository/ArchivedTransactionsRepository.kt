/*
 * Fetches archived transactions between the from and to strings, sending the token's authorization
 * with each service call and emitting only the response's transactions list.
 */
package app.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.services.ArchivedTransactionsService
import com.torrevik.data.models.Transaction
import data.session.TokenManager
import io.reactivex.Observable

class ArchivedTransactionsRepository(
        gson: Gson,
        private val tokenManager: TokenManager,
        private val connectivityManager: ConnectivityManager2,
        private val service: ArchivedTransactionsService
) : BaseApiRepository(gson) {

    fun getArchivedTransactions(from: String, to: String): Observable<List<Transaction>> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.getArchivedTransactions(it.authorization, from, to) }
                .map { it.transactions }
                .compose<List<Transaction>>(handleErrors<List<Transaction>>())
                .compose<List<Transaction>>(applySchedulers<List<Transaction>>())
    }
}
