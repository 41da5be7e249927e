/*
 * Builds the intent for the mission setup screen, passing the MissionContent to set up.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.missions.MissionContent

object MissionSetupIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.missions.views.MissionSetupActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        missionContent: MissionContent
    ): Intent {
        return createBaseIntent().apply {
            // This is the same Mission key that MissionInitIntents uses.
            putExtra("com.torrevik.Mission", missionContent)
        }
    }
}
