/*
 * Declares the callbacks a screen implements to show a recommendation's loading state, its
 * failure, or the loaded recommendation.
 */
package app.investments.onboarding3

import app.awaits.BasePresenter
import com.torrevik.data.api.bodies.responses.AccountRecommendation

interface AccountRecommendationView : BasePresenter {
    fun showRecommendationLoading()
    fun showRecommendationError()
    fun showRecommendation(accountRecommendation: AccountRecommendation)
}
