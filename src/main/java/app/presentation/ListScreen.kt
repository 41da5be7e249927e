/*
 * Presenter contract adding scroll-to-top, empty-state and reload commands to BasePresenter.
 */
package app.presentation

import app.awaits.BasePresenter

interface ListScreen : BasePresenter {
    fun scrollToTop()

    fun showEmptyState()

    fun reload()
}
