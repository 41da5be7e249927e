/*
 * Wraps DalteTroService calls for recipients and checks in one chain: a connectivity stream
 * triggers a token lookup, each token item triggers one authorized request, and the result passes
 * through the inherited handleErrors and then applySchedulers transformers. Both steps use
 * flatMap, so a new connectivity or token item starts another request while earlier ones keep
 * running. Results may therefore arrive out of order or more than once.
 */
package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.services.DalteTroService
import com.torrevik.data.models.Check
import com.torrevik.data.models.Recipient
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class DalteTroRepository(gson: Gson,
                         private val tokenManager: TokenManager,
                         private val connectivityManager: ConnectivityManager2,
                         private val service: DalteTroService) : BaseApiRepository(gson) {

    /**
     * Each completed request emits only the response's recipient field, so one subscription can
     * yield several recipients over time.
     */
    fun storeRecipient(recipient: Recipient): Observable<Recipient> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.storeRecipient(it.authorization, recipient) }
                .map { it.recipient }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    fun getRecipients(): Observable<List<Recipient>> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.getRecipients(it.authorization) }
                .map { it.recipients }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    /**
     * The delete call emits no item of its own, so andThen adds one after it completes. Without
     * it, map would never run and subscribers would see completion but never true.
     */
    fun deleteRecipient(recipientId: Long): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap {
                    // Follow the call with a single item
                    service.deleteRecipient(it.authorization, recipientId)
                            .andThen(Observable.just(Any()))
                }
                .map { true }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    fun getChecks(): Observable<List<Check>> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap { service.getChecks(it.authorization) }
                .map { it.checks }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}
