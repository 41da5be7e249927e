/*
 * Builds the upsell screen intent with two extras: the EntryPoint ordinal under the shared
 * ContextOrigin key and a free-form tracking origin string.
 */
package app.destinations

import android.content.Intent
import app.goals4.EntryPoint

object MelnoFenUpsellIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.upsell.views.MelnoFenUpsellActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        trackingOrigin: String
    ): Intent {
        // Shortcut that fills in EntryPoint.UNSPECIFIED, so both factory methods give the same
        // intent apart from the context origin.
        return createIntentWithOrigin(EntryPoint.UNSPECIFIED, trackingOrigin)

    }

    fun createIntentWithOrigin(
        contextOrigin: EntryPoint,
        trackingOrigin: String
    ): Intent {
        return createBaseIntent()
            .putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            .putExtra("com.torrevik.tracking.ORIGIN", trackingOrigin)
    }
}
