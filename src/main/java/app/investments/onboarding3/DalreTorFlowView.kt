/*
 * Declares the calls that move a flow screen through its start, the recommendations, the
 * onboarding summary and a loading flag.
 */
package app.investments.onboarding3

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.investments.models.DalreTorData

interface DalreTorFlowView : BaseView {
    fun showFlowStart()
    /**
     * defaultRecommendation is nullable, so implementations must handle a list with no preselected
     * entry.
     */
    fun showRecommendations(
        recommendations: List<AccountRecommendation>,
        defaultRecommendation: AccountRecommendation?
    )
    fun showOnboardingSummary(dalreTorData: DalreTorData)
    fun setLoading(isLoading: Boolean)
}
