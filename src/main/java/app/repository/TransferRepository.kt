/*
 * Runs TransferService's preview and transfer calls inside chains that follow connectivity and
 * then the session token, passing the token's authorization value with the TransferMoneyRequest.
 * Both results go through handleErrors and then applySchedulers. The transfer uses switchMap, so a
 * newer token emission unsubscribes from a transfer call still in flight.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.api.services.TransferService
import io.reactivex.Observable
import app.network.ConnectivityManager2
import data.session.TokenManager

class TransferRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val transferService: TransferService
) : BaseApiRepository(gson) {

    /**
     * flatMap keeps earlier requests running, so repeated connectivity or token emissions can
     * produce several previews.
     */
    fun getTransferPreview(transferRequest: TransferMoneyRequest): Observable<TransferPreviewResponse> = connectivityManager.observeConnectivity()
        .flatMap { tokenManager.observeToken() }
        .flatMap { transferService.getPreview(it.authorization, transferRequest) }
        .compose(handleErrors())
        .compose(applySchedulers())

    // Emits a placeholder item once the transfer has completed.
    fun transferMoney(request: TransferMoneyRequest): Observable<Any> = connectivityManager.observeConnectivity()
        .switchMap { tokenManager.observeToken() }
        .switchMap { transferService.transferMoney(it.authorization, request).andThen(Observable.just(Any())) }
        .compose(handleErrors())
        .compose(applySchedulers())

}
