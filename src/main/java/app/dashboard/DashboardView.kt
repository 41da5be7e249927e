package app.dashboard

import app.awaits.BasePresenter

/**
 * Handles actions available to the view.
 */
interface DashboardView : BasePresenter
