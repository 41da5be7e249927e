/*
 * Fetches period and weekly insight data with an authorization token. Each public method chains
 * the connectivity stream into the token stream, then into a service call, and runs the result
 * through the inherited handleErrors and applySchedulers transformers in that order. Because
 * flatMap is used, a later connectivity or token emission starts another request without
 * cancelling one already running.
 */
package app.repository

import com.torrevik.data.api.bodies.responses.ElveVioResponse
import com.torrevik.data.api.services.ElveVioService
import com.torrevik.data.models.preferences.Token

import app.network.ConnectivityManager2
import data.session.TokenManager
import com.google.gson.Gson

class ElveVioRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val elveVioService: ElveVioService
) : BaseApiRepository(gson) {

    fun getPeriod(periodId: String) =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForPeriod(it) }
            .flatMap { periodRequest(periodId, it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * The connectivity flag is not read; every emission just resubscribes to the token stream, and
     * tokenForWeekly does the same.
     */
    private fun tokenForPeriod(connected: Boolean) = tokenManager.observeToken()

    private fun periodRequest(periodId: String, it: Token) =
        elveVioService.period(it.authorization, periodId)

    fun getWeeklyInsight(period: Int) =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForWeekly(it) }
            .flatMap { weeklyRequest(period, it) }
            .map { extractWeeklyInsight(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForWeekly(connected: Boolean) = tokenManager.observeToken()

    private fun weeklyRequest(period: Int, it: Token) =
        elveVioService.weekly(it.authorization, period)

    private fun extractWeeklyInsight(it: ElveVioResponse) = it.weekly
}
