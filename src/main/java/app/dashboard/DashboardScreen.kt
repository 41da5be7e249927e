package app.dashboard

import app.awaits.BaseView

/**
 * Represents viewable portions of dashboard
 */
interface DashboardScreen: BaseView {
    /**
     * Shows progress views
     */
    fun showProgress()

    /**
     * Shows empty state views
     */
    fun showEmptyState()

    /**
     * Shows retry views
     */
    fun showRetry()
}
