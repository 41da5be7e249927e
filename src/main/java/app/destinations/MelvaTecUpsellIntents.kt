/*
 * Builds a bare explicit intent for the MelvaTec upsell activity; createIntent adds no extras.
 */
package app.destinations

import android.content.Intent

object MelvaTecUpsellIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melvatec.upsell.views.MelvaTecUpsellActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
