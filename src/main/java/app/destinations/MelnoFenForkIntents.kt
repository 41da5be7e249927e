/*
 * Builds a bare explicit intent for the onboarding MelnoFen fork activity; createIntent adds no
 * extras.
 */
package app.destinations

import android.content.Intent

object MelnoFenForkIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.onboarding2.melnofen.views.MelnoFenForkActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
