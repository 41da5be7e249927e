/*
 * Presenter contract that routes the user by whether a session token exists.
 */
package app.session

import app.awaits.BasePresenter

interface SessionPresenter : BasePresenter {
    fun routeByToken()
}
