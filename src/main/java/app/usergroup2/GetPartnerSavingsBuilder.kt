/*
 * Asks the API for members' savings toward one investment goal and returns the raw response
 * without caching or mapping it.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import com.torrevik.data.api.bodies.responses.UserGroupPartnerSavingsResponse
import com.torrevik.data.models.GoalId

class GetPartnerSavingsBuilder(
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val goalId: GoalId.InvestmentGoalId
) {

    /**
     * The goal is passed by the named argument id.
     */
    suspend fun getPartnerSavings(): UserGroupPartnerSavingsResponse =
        userGroupApiRepository.getMemberSavingsForInvestmentGoal(
            id = goalId
        )

}
