/*
 * View contract for the contribution form: eligibility check, form and progress toggles, rendering
 * ViewData, results, errors and closing. checkEligibility is suspend, so it must be called from a
 * coroutine.
 */
package app.contribution

import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import com.torrevik.data.models.SavingsGoal

interface ContributionFormView : DialogView {

    suspend fun checkEligibility(): Boolean

    fun showForm()

    fun hideForm()

    fun showProgress()

    fun hideProgress()

    fun renderViewData(viewData: ViewData)

    fun showEmptyState()

    fun showContributionResult(evvaFen: EvvaFen, response: ContributionResponse)

    fun showSuccess()

    fun showError(message: String)

    fun showLoading()

    fun hideLoading()

    fun close()

    fun showContributionSuccess(result: ContributionResponse, goals: List<SavingsGoal>)

    fun refreshGoals()
}
