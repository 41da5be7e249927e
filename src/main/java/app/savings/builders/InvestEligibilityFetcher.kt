/*
 * Forwards a goal id, target amount and target date to the API's invest eligibility check and
 * returns its response unchanged, without touching local storage.
 */
package app.savings.builders

import api.repository.SavingsGoalsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import org.joda.time.LocalDate

class InvestEligibilityFetcher(
    private val apiRepository: SavingsGoalsApiRepositoryV2,
    private val savingsGoalId: GoalId.SavingsGoalId?,
    private val targetAmount: Cents,
    private val targetDate: LocalDate?
) {
    /**
     * A null goal id or target date is passed on as null; this class adds no defaults.
     */
    suspend fun fetch(): InvestEligibilityResponse =
        apiRepository.checkInvestEligibility(savingsGoalId, targetAmount, targetDate)
}
