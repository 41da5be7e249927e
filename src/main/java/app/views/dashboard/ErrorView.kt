package app.views.dashboard

import app.awaits.BasePresenter

/**
 * retry takes no arguments, so the implementation must keep what it needs to repeat.
 */
interface ErrorView: BasePresenter {
    fun retry()
}
