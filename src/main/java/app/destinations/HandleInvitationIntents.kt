/*
 * Builds a bare explicit intent for the invitation-handling activity; createIntent is not
 * @JvmStatic, so Java callers go through INSTANCE.
 */
package app.destinations

import android.content.Intent

object HandleInvitationIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.invite.views.HandleInvitationActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
