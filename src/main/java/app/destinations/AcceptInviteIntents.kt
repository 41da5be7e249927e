package app.destinations

import android.content.Intent

object AcceptInviteIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.invite.views.AcceptInviteActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntentWithInviteCode(
        inviteCode: String
    ): Intent {
        // Shares its invite-code key with MelnoFenAcceptInviteIntents, but targets an activity in
        // a different package.
        return createBaseIntent().apply {
            putExtra("com.torrevik.MelnoFenInviteMetaData", inviteCode)
        }
    }
}
