/*
 * View contract for invest history: a title, events grouped by date, refresh and loading
 * indicators, and an empty state shown or hidden.
 */
package app.invest.views

import app.awaits.BaseView
import com.torrevik.data.models.InvestEvent
import org.joda.time.LocalDate

interface InvestHistoryView : BaseView {
    fun showInvestTitle(title: String)
    fun showInvestEvents(investEvents: Map<LocalDate, List<InvestEvent>>)

    fun setRefreshing(refreshing: Boolean)
    fun setLoading(loading: Boolean)

    fun showEmptyState()
    fun hideEmptyState()
}
