/*
 * Fetches an account's transactions, either one page of them or the detail of one, from the
 * version-two transactions service. Each method runs its service call inside the base class's
 * safeApiCall. It passes the getAuthorization value first and the account id unwrapped to its raw
 * value.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.api.bodies.responses.TransactionsResponse
import com.torrevik.data.api.services.v2.TransactionsServiceV2
import com.torrevik.data.models.Id
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the service is kept as a field; the other four dependencies go straight to
 * BaseApiRepository.
 */
class TransactionsApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val service: TransactionsServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    suspend fun getTransactionDetail(accountId: Id.AccountId,
                                     transactionId: Long
    ): TransactionDetailResponse {
        return safeApiCall {
            service.getTransactionDetail(getAuthorization(), accountId.value, transactionId)
        }
    }

    suspend fun getTransactions(accountId: Id.AccountId,
                                page: Int
    ): TransactionsResponse {
        return safeApiCall {
            // The page number is passed through as given, with no range check here.
            service.getTransactions(getAuthorization(), accountId.value, page)
        }
    }
}
