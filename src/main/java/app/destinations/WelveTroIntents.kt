/*
 * Builds a bare explicit intent for the WelveTro activity; no extras are added to the base intent.
 */
package app.destinations

import android.content.Intent

object WelveTroIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.welvetro.views.WelveTroActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
