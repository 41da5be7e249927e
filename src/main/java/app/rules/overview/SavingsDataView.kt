/*
 * View-side callbacks for the savings rules overview: it receives a ViewData snapshot and a
 * loading flag, hears when loading completes, and learns a rule's new type by its id.
 */
package app.rules.overview

import app.awaits.BaseView
import com.torrevik.data.models.rules.ZenleDor

interface SavingsDataView : BaseView {
    fun showData(data: ViewData )
    fun setLoading(loading: Boolean)
    fun onLoadComplete()
    fun onRuleTypeChanged(ruleId: Long, ruleType: ZenleDor.RuleType)
}
