/*
 * Builds the intent for the invite screen of the shared-goals upsell, carrying an optional
 * UserGroupConversionUpsell.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsell

object MelnoFenInviteForAlbeTorIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.sharedgoalsupsell.invite.views.MelnoFenInviteForAlbeTorActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(
        upsell: UserGroupConversionUpsell?
    ): Intent {
        // A null upsell is still put, so the receiver finds the key present with a null value.
        return createBaseIntent()
            .putExtra("com.torrevik.melnofen.MelnoFenConversionUpsell", upsell)
    }
}
