/*
 * Fetches the goals that can be shared and passes the repository's list straight back, with no
 * filtering or caching.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import com.torrevik.data.models.GoalId

class GetGoalIdsBuilder(
    private val userGroupApiRepository: UserGroupApiRepositoryV2
) {

    suspend fun fetchGoalIds(): List<GoalId> {
        return userGroupApiRepository.getSharableGoals()
    }

}
