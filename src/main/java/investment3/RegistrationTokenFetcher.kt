/*
 * Fetches a registration token for the investment goal given at construction; InvestmentRegistrar
 * is built with a token of this type.
 */
package investment3

import com.torrevik.data.models.GoalId
import com.torrevik.data.models.RegistrationToken
import api.repository.InvestmentApiRepositoryV2

class RegistrationTokenFetcher(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val goalId: GoalId.InvestmentGoalId
) {
    suspend fun fetchRegistrationToken(): RegistrationToken {
        return investmentApiRepository.getRegistrationToken(
            id = goalId
        )
    }

}
