/*
 * Passes the goal info and the criteria list from an eligibility response to the presenter's view;
 * does nothing when no view is attached.
 */
package goals.details.presenter

import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.CommonGoalInfo

class EligibilityCriteriaShower(
    private val presenter: SavingsGoalDetailsPresenterV2,
    private val info: CommonGoalInfo,
    private val response: InvestEligibilityResponse
) {
    fun showCriteria() {
        presenter.view?.showEligibility(info, response.criteria)
    }
}
