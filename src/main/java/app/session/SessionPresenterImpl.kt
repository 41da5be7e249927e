/*
 * Routes the attached view to the logged-in or logged-out screen, depending on whether
 * TokenManager reports a token.
 */
package app.session

import data.session.TokenManager

class SessionPresenterImpl(
    view: SessionView,
    private val tokenManager: TokenManager
) : SessionPresenter {

    private var view: SessionView? = view

    override fun routeByToken() {
        if (tokenManager.hasToken()) {
            view?.showLoggedIn()
        } else {
            view?.showLoggedOut()
        }
    }

    /**
     * After this, routeByToken does nothing, because its view calls are null-safe.
     */
    override fun detachView() {
        this.view = null
    }
}
