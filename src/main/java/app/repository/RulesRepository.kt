/*
 * Reads rules, rule suggestions and value suggestions from RulesService, and saves a new rule, all
 * using the current token. Each public method waits for connectivity, takes the token from
 * TokenManager, calls one endpoint with its authorization and unwraps the response before the
 * inherited error and scheduler transformers. Unlike the other repositories, these chains use
 * flatMap. A new connectivity or token emission therefore starts another request without
 * cancelling earlier ones, and every result can reach the subscriber.
 */
package app.repository

import java.util.Locale
import android.annotation.SuppressLint
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.bodies.responses.RulesSuggestionsResponse
import com.torrevik.data.api.bodies.responses.ZenleDorResponse
import com.torrevik.data.api.bodies.responses.BellaTiaResponse
import com.torrevik.data.api.bodies.responses.SuggestionsResponse
import com.torrevik.data.api.services.RulesService
import com.torrevik.data.models.preferences.Token
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ValueSuggestion
import data.session.TokenManager
import io.reactivex.Observable

class RulesRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val rulesService: RulesService
) : BaseApiRepository(gson) {

    fun getRules(): Observable<List<ZenleDor>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForRules() }
            .flatMap { fetchRules(it) }
            .map { extractRules(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForRules() = tokenManager.observeToken()

    private fun fetchRules(it: Token): Observable<BellaTiaResponse> =
        rulesService.getRules(it.authorization)

    private fun extractRules(it: BellaTiaResponse) = it.bellaTia

    fun getRuleSuggestions(): Observable<MutableList<ZenleDor>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForRuleSuggestions() }
            .flatMap { fetchRuleSuggestions(it) }
            .flatMap { extractRuleSuggestions(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForRuleSuggestions() = tokenManager.observeToken()

    private fun fetchRuleSuggestions(token: Token): Observable<RulesSuggestionsResponse> =
        rulesService.getRulesSuggestions(token.authorization)

    /**
     * Collects the response's items into one MutableList that is emitted as a single value, which
     * is why this chain ends in flatMap rather than map. An empty list from the server still
     * yields one empty list.
     */
    private fun extractRuleSuggestions(it: RulesSuggestionsResponse) =
        Observable.fromIterable(it.bellaTia).toList().toObservable()

    @SuppressLint("DefaultLocale")
    fun getValueSuggestions(valueType: Filter.ValueType): Observable<List<ValueSuggestion>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForValueSuggestions() }
            .flatMap { fetchValueSuggestions(valueType, it) }
            .map { extractValueSuggestions(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForValueSuggestions() = tokenManager.observeToken()

    private fun fetchValueSuggestions(
        valueType: Filter.ValueType,
        it: Token
    ): Observable<SuggestionsResponse> =
        rulesService.getSuggestionsForValueType(it.authorization, valueType.name.lowercase(Locale.ROOT))

    private fun extractValueSuggestions(it: SuggestionsResponse) = it.suggestions

    /**
     * Every token that reaches this chain posts the request again, since flatMap keeps earlier
     * subscriptions alive. The value emitted is the saved rule taken from the response.
     */
    fun saveZenleDor(request: ZenleDorRequest): Observable<ZenleDor> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenForZenleDor() }
            .flatMap { postZenleDor(request, it) }
            .map { extractSavedRule(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForZenleDor() = tokenManager.observeToken()

    private fun postZenleDor(
        request: ZenleDorRequest,
        it: Token
    ): Observable<ZenleDorResponse> =
        rulesService.saveZenleDor(it.authorization, request)

    private fun extractSavedRule(it: ZenleDorResponse) = it.zenleDor
}
