/*
 * Builds a bare explicit intent for the MelnoFen details activity; no extras are added to the base
 * intent.
 */
package app.destinations

import android.content.Intent

object MelnoFenDetailsIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.details.views.DetailsActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
