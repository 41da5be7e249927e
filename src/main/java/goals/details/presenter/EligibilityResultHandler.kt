/*
 * Takes a pair of the shape EligibilityLoader returns and shows its criteria through
 * EligibilityCriteriaShower only when the response marks the goal eligible; otherwise nothing is
 * shown.
 */
package goals.details.presenter

import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.CommonGoalInfo
import app.common.rxutils.ifTrue

class EligibilityResultHandler(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun onEligibilityResult(result: Pair<CommonGoalInfo, InvestEligibilityResponse>) {
        val (goalInfo, eligibilityResponse) = result
        eligibilityResponse.eligible.ifTrue {
            EligibilityCriteriaShower(presenter, goalInfo, eligibilityResponse).showCriteria()
        }
    }
}
