/*
 * View contract with one display method for each session outcome.
 */
package app.session

import app.awaits.BaseView

interface SessionView : BaseView {
    fun showLoggedIn()
    fun showLoggedOut()
}
