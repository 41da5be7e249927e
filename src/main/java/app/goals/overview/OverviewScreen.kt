package app.goals.overview

import app.awaits.DialogView

/**
 * A dialog-capable view that renders a DataHolder, an empty state, or refresh progress.
 */
interface OverviewScreen : DialogView {
    fun showOverview(overviewData: DataHolder)
    fun showEmptyState()
    fun setRefreshing(refreshing: Boolean)
    fun hideProgress()
}
