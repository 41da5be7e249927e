/*
 * Builds a bare explicit intent for the debug menu activity; no extras are added to the base
 * intent.
 */
package app.destinations

import android.content.Intent

object DebugMenuIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.devtools.debug.views.DebugMenuActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
