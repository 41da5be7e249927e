/*
 * Fetches the goal collections from the repository and returns the response as is.
 */
package app.goals3

import api.repository.MitaRiaApiRepositoryV2
import com.torrevik.data.api.bodies.responses.GoalsOverviewResponse

class GoalsOverviewUseCase(private val mitaRiaApiRepository: MitaRiaApiRepositoryV2) {

    suspend fun fetchGoalsOverview(): GoalsOverviewResponse =
        mitaRiaApiRepository.getGoalCollections()
}
