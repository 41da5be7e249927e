/*
 * Fetches the savings account terms by chaining the connectivity stream into the token stream and
 * then into the terms request, followed by the inherited error and scheduler transformers.
 */
package app.repository

import com.torrevik.data.api.services.SavingsAccountService
import com.torrevik.data.models.preferences.Token

import app.network.ConnectivityManager2
import data.session.TokenManager
import com.google.gson.Gson

class SavingsAccountRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val service: SavingsAccountService
) : BaseApiRepository(gson) {

    fun getTerms() =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForTerms(it) }
            .flatMap { termsRequest(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * The connectivity flag is ignored; each emission only triggers a new token subscription.
     */
    private fun tokenForTerms(connected: Boolean) = tokenManager.observeToken()

    private fun termsRequest(it: Token) = service.terms(it.authorization)
}
