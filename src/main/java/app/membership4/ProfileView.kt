/*
 * View contract a profile presenter drives: show a refreshing state, or show a user.
 */
package app.membership4

import app.awaits.BaseView
import com.torrevik.data.models.User

interface ProfileView : BaseView {

    fun showRefreshing()

    fun showUser(user: User)
}
