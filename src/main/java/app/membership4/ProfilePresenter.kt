/*
 * Presenter contract that adds a refresh action to the shared BasePresenter methods.
 */
package app.membership4

import app.awaits.BasePresenter

interface ProfilePresenter : BasePresenter {

    fun refresh()
}
