package app.views.dashboard

import app.awaits.BasePresenter

/**
 * load takes no arguments, so an implementation must know by itself what to fetch.
 */
interface LoadingView: BasePresenter {
    fun load()
}
