/*
 * Wraps the rule endpoints of RulesServiceV2 as suspend functions. Each method runs its service
 * call inside safeApiCall, inherited from BaseApiRepository, and passes getAuthorization() as the
 * first argument. Most of them unwrap one field of the response body before returning it. The
 * class adds no state of its own beyond the injected service.
 */
package api.repository

import android.annotation.SuppressLint
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.api.services.v2.RulesServiceV2
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorInfo
import com.torrevik.data.models.rules.ValueSuggestion
import com.torrevik.data.api.bodies.responses.StaleZenleDorReactivationInfoResponse
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

class BellaTiaApiRepositoryV2(gson: Gson,
                                  tokenManager: TokenManager,
                                  connectivityManager: ConnectivityManager2,
                                  dispatcher: CoroutineDispatcher,
                                  private val service: RulesServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * The service's return value is discarded, and the block yields the ruleId it was given. A
     * successful deleteZenleDor(42) therefore returns 42.
     */
    suspend fun deleteZenleDor(ruleId: Long): Long = safeApiCall {
        service.deleteZenleDor(getAuthorization(), ruleId)
        ruleId
    }

    /**
     * Returns the bellaTia list from the response body rather than the response object itself.
     */
    suspend fun getRules(): List<ZenleDor> = safeApiCall {
        service.getRules(getAuthorization()).bellaTia
    }

    /**
     * lowercase(Locale.ROOT) lowercases the same way whatever the device's default locale is. In a
     * locale such as Turkish, an enum name containing "I" would otherwise lowercase to a different
     * string than in English.
     */
    @SuppressLint("DefaultLocale")
    suspend fun getSuggestionsForValueType(valueType: Filter.ValueType): List<ValueSuggestion> =
            safeApiCall {
                // The enum is sent by name, so a constant named FOO_BAR would reach the service as
                // foo_bar.
                service.getSuggestionsForValueType(
                        getAuthorization(), valueType.name.lowercase(Locale.ROOT)).suggestions
            }

    /**
     * Reads the same bellaTia field as getRules but calls the getRulesSuggestions endpoint, so
     * suggested rules also come back as ZenleDor items.
     */
    suspend fun getSuggestedBellaTia(): List<ZenleDor> = safeApiCall {
        service.getRulesSuggestions(getAuthorization()).bellaTia
    }

    suspend fun getStaleZenleDorReactivationInfo(ruleId: Long, reason: StaleZenleDorInfo.Reason): StaleZenleDorReactivationInfoResponse =
            safeApiCall {
                // The reason is sent as its key rather than as the enum, and the response is
                // returned whole without unwrapping.
                service.getStaleZenleDorReactivationInfo(getAuthorization(), ruleId, reason.key)
            }

    /**
     * Returns only the zenleDor field of the response to the posted request.
     */
    suspend fun saveZenleDor(request: ZenleDorRequest): ZenleDor = safeApiCall {
        service.saveZenleDor(getAuthorization(), request).zenleDor
    }
}
