/*
 * Builds a bare explicit intent for the Spinwheel intro activity; createIntent adds no extras.
 */
package app.destinations

import android.content.Intent

object SpinwheelIntroIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.spinwheel.intro.views.SpinwheelIntroActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
