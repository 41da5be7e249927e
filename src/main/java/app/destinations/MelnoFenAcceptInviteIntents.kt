/*
 * Builds the intent for the onboarding accept-invite screen, passing the invite code as a String
 * extra.
 */
package app.destinations

import android.content.Intent

object MelnoFenAcceptInviteIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.onboarding2.melnofen.views.MelnoFenAcceptInviteActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntentWithInviteCode(
        inviteCode: String
    ): Intent {
        return createBaseIntent().apply {
            // The code is stored under the same key that AcceptInviteIntents uses.
            putExtra("com.torrevik.MelnoFenInviteMetaData", inviteCode)
        }
    }
}
