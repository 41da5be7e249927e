/*
 * Builds intents for the mission init screen: one with just the MissionContent, and one that also
 * adds the active mission id and turns the transition animation off.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.missions.MissionContent

object MissionInitIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.missions.views.MissionInitActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        missionContent: MissionContent
    ): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.Mission", missionContent)
        }
    }

    @JvmStatic
    fun createIntentWithActiveMission(
        missionContent: MissionContent,
        activeMissionId: Long?
    ): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.Mission", missionContent)
            // With a nullable Long this call resolves to the Serializable overload of putExtra,
            // not the primitive long one, so a null id is accepted.
            putExtra("com.torrevik.MissionId", activeMissionId)
            putExtra("com.torrevik.transitionAnimation", false)
        }
    }
}
