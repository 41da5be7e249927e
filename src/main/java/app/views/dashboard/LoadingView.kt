package app.views.dashboard

import app.awaits.BasePresenter

/**
 * close takes no arguments; the implementation finishes the view it holds.
 */
interface LoadingView: BasePresenter {
    fun close()
}
