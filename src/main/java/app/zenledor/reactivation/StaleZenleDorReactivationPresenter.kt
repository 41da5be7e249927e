/*
 * Presents reactivation info for a stale ZenleDor rule and tells the view to show it as soon as
 * the presenter is built. The reactivate and edit actions each log an analytics event first and
 * then open the deep link or the rule editor. After detachView the view is null, so later actions
 * only log.
 */
package app.zenledor.reactivation

import app.analytics2.AnalyticsTracker
import app.bellatia.BellaTiaView
import app.bellatia.StaleZenleDorView
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo

class StaleZenleDorReactivationPresenter(
    view: StaleZenleDorView,
    private val tracking: AnalyticsTracker,
    private val staleRuleReactivationInfo: StaleZenleDorReactivationInfo,
    private val zenleDor: ZenleDor
) : BellaTiaView {
    private var view: StaleZenleDorView? = view

    init {
        view.showReactivationInfo(staleRuleReactivationInfo)
    }

    override fun detachView() {
        this.view = null
    }

    override fun reactivateRule() {
        tracking.logStaleRuleReactivated(staleRuleReactivationInfo, zenleDor)
        // The argument is evaluated only when the view is attached. In that case a missing action
        // makes requireNotNull throw IllegalArgumentException after the event has already been
        // logged.
        view?.openDeepLink(requireNotNull(staleRuleReactivationInfo.action).deeplink)
    }

    override fun editRule() {
        tracking.logStaleRuleEditClicked(zenleDor)
        view?.openRuleEditor(zenleDor)
    }
}
