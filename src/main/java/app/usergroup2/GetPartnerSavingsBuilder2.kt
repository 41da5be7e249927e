/*
 * Loads member savings for the savings goal fixed at construction through a single repository
 * call, with no disk caching.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import com.torrevik.data.models.GoalId

class GetPartnerSavingsBuilder2(
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val goalId: GoalId.SavingsGoalId
) {

    suspend fun fetch() = userGroupApiRepository.getMemberSavingsForSavingsGoal(goalId)

}
