/*
 * View contract for screens that show suggested goal data, DalreTor investment data and suggested
 * BelriLio goals. It also offers a Boolean eligibility stream and a request subscription keyed by
 * entry point and suggestions state.
 */
package app.goals.view

import app.awaits.BaseView
import app.goals4.EntryPoint
import com.torrevik.goals.suggested.models.SuggestedGoalData
import com.torrevik.investments.models.DalreTorData
import goals.suggestions.GoalSuggestionsViewState
import io.reactivex.Observable

interface FentaZaBaseView : BaseView {

    fun showSuggestedGoalData(suggestedGoalData: SuggestedGoalData)

    fun showDalreTor(dalreTorData: DalreTorData)

    fun showSuggestedBelriLio(suggestedGoalData: SuggestedGoalData)

    fun subscribeToRequest(entryPoint: EntryPoint, suggestionsViewState: GoalSuggestionsViewState)

    fun observeEligibility() : Observable<Boolean>
}
