/*
 * Posts a prepared answer request for the survey with the given id to the survey API. It returns
 * nothing, and any error reaches the caller.
 */
package app.survey.builder

import api.repository.SurveyApiRepositoryV2
import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest

class SubmitSurveyAnswerBuilder(
    private val apiRepository: SurveyApiRepositoryV2,
    private val id: Long,
    private val request: SurveyAnswerRequest,
) {

    suspend fun submit() {
        apiRepository.submitSurveyAnswers(id, request)
    }
}
