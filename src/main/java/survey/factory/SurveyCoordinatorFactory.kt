/*
 * Makes survey request builders that all share the one SurveyApiRepositoryV2 given at
 * construction; each call returns a new builder.
 */
package survey.factory

import api.repository.SurveyApiRepositoryV2
import app.survey.builder.GetSurveyBuilder
import app.survey.builder.SubmitSurveyAnswerBuilder
import com.torrevik.data.api.bodies.requests.survey.SurveyAnswerRequest
import com.torrevik.data.models.survey.Survey

class SurveyCoordinatorFactory(
        private val surveyApiRepository: SurveyApiRepositoryV2) {

    fun createAnswerCoordinator(id: Long, request: SurveyAnswerRequest)
            : SubmitSurveyAnswerBuilder {
        return SubmitSurveyAnswerBuilder(surveyApiRepository, id, request)
    }

    fun createTypeCoordinator(type: Survey.Type)
            : GetSurveyBuilder {
        // Creates a GetSurveyBuilder for the given survey type; nothing is cached between calls.
        return GetSurveyBuilder(surveyApiRepository, type)
    }
}
