/*
 * Wraps two SurveyServiceV2 endpoints: one fetches a survey by type and the other posts answers to
 * a survey by id. Each runs inside safeApiCall from BaseApiRepository with getAuthorization() as
 * the first argument.
 */
package api.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest
import com.torrevik.data.api.services.v2.SurveyServiceV2
import com.torrevik.data.models.survey.Survey
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

class SurveyApiRepositoryV2(
        gson: Gson,
        tokenManager: TokenManager,
        connectivityManager: ConnectivityManager2,
        dispatcher: CoroutineDispatcher,
        private val apiService: SurveyServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {
    /**
     * The type is passed to the service as the enum itself, and the Survey it returns becomes the
     * result.
     */
    suspend fun getSurvey(type: Survey.Type): Survey = safeApiCall {
        apiService.getSurvey(getAuthorization(), type)
    }

    /**
     * This function has a block body and no return, so it yields Unit. Whatever the service call
     * returns is dropped before it reaches the caller.
     */
    suspend fun submitSurveyAnswers(surveyId: Long, request: SurveyAnswerRequest) {
        safeApiCall {
            apiService.submitSurveyAnswers(getAuthorization(), surveyId, request)
        }
    }
}
