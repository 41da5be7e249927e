package app.dashboard

import app.awaits.BaseView

/**
 * Represents viewable portions of dashboard
 */
interface DashboardScreen: BaseView {
    /**
     * Shows the get-started screen
     */
    fun showGetStarted()

    /**
     * Hides the progress bar
     */
    fun hideProgress()

    /**
     * Shows the allocation list
     */
    fun showAllocationList()
}
