/*
 * Loads the survey of the configured type from the survey API and returns it unchanged.
 */
package app.survey.builder

import api.repository.SurveyApiRepositoryV2
import com.torrevik.data.models.survey.Survey

class GetSurveyBuilder(
    private val apiRepository: SurveyApiRepositoryV2,
    private val type: Survey.Type,
) {

    suspend fun fetchSurvey(): Survey {
        return apiRepository.getSurvey(type)
    }
}
