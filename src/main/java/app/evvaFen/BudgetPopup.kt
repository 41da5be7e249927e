/*
 * Decides whether to show the budget coach marks and opens them. It fetches the budget, converts
 * it to overview data, and reports present data as showable; bindActivity then launches the
 * coach-marks screen on MainActivity with a fade.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.destinations.BudgetCoachMarksIntents
import app.destinations.BudgetService2
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.viewmodels.budget.BudgetOverviewData
import io.reactivex.Observable

class BudgetPopup(private val budgetFeature: BudgetService2) :
    ActivityMetaDataBinder<BudgetOverviewData?> {

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, BudgetOverviewData?>> {
        // The flag is isPresent of the converted value, so an absent overview yields (false,
        // null), which PopupManager drops before bindActivity; that is why the data!! there holds.
        return budgetFeature
            .fetchBudget(0)
            .map { budgetFeature.toBudgetOverviewData(it.orNull) }
            .map { budgetOverviewView ->
                Pair(budgetOverviewView.isPresent, budgetOverviewView.orNull)
            }
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.of(MainActivity::class.java)

    override fun bindActivity(activity: Activity, data: BudgetOverviewData?) {
        activity.startActivity(BudgetCoachMarksIntents.createIntent(data!!))
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
