/*
 * Wraps cancelling a goal's scheduled deposits in a suspend call that forwards the stored goal id
 * to the API repository.
 */
package investment3

import com.torrevik.data.models.GoalId

import api.repository.InvestmentApiRepositoryV2

class CancelScheduledDepositsBuilder(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val id: GoalId.InvestmentGoalId
) {

    suspend fun api() {
        investmentApiRepository.cancelScheduledDeposits(id)
    }
}
