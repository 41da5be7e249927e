/*
 * Decides whether a contribution popup should open and opens it. observeAppEvents ignores the
 * event it is given. It loads settings, then loads a contribution status for each settings value
 * that is present. It emits (true, pair) only when that status has no contribution. bindActivity
 * later turns a non-null pair into an activity launch.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.destinations.EvvaFenIntents
import app.goals4.DeeplinkSource
import app.evvaFen.PopupManager.AppEvent
import app.evvaFen.PopupManager.PopupCondition
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import io.reactivex.Observable
import evvaFen.EvvaFenUseCaseFactory

class EvvaFenHandler(private val pwywRepository: EvvaFenUseCaseFactory) : ActivityMetaDataBinder<Pair<EvvaFen, ContributionResponse>?> {

    override fun observeAppEvents(appEvent: AppEvent): Observable<Pair<Boolean, Pair<EvvaFen, ContributionResponse>?>> {
        return pwywRepository.createPwywSettings().observeApi(ErrorHandlingTransformer.createDefault())
                .filterPresent()
                .switchMap { loadContribution(it) }
                .defaultIfEmpty(Pair(false, null))
    }

    override val eventSource: PopupCondition
        get() = PopupCondition.all()

    override fun bindActivity(activity: Activity, data: Pair<EvvaFen, ContributionResponse>?) {
        // A null payload launches nothing.
        data?.let {
            val pwywIntent = EvvaFenIntents.createIntent(it.first, it.second, DeeplinkSource.MILESTONE)
            activity.startActivity(pwywIntent)
        }
    }

    private fun loadContribution(evvaFen: EvvaFen): Observable<Pair<Boolean, Pair<EvvaFen, ContributionResponse>?>> {
        return pwywRepository.createPwywStatus().observeApi(ErrorHandlingTransformer.createDefault())
                .filterPresent()
                .filter(hasNoContribution)
                .map { pairWithContribution(evvaFen, it) }
    }

    companion object {
        private val hasNoContribution: (ContributionResponse) -> Boolean = { it.contribution == null }

        private fun pairWithContribution(evvaFen: EvvaFen, contributionResponse: ContributionResponse): Pair<Boolean, Pair<EvvaFen, ContributionResponse>?> =
                Pair(true, Pair(evvaFen, contributionResponse))
    }
}
