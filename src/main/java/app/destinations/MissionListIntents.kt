/*
 * Builds a bare explicit intent for the mission list activity; no extras are added to the base
 * intent.
 */
package app.destinations

import android.content.Intent

object MissionListIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.missions.views.MissionListActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(): Intent {
        return createBaseIntent()
    }
}
