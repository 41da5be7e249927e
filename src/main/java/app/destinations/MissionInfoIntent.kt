/*
 * Builds the mission-info intent, which carries the mission, a false transitionAnimation flag and
 * a ready-made intent for the next mission screen.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.missions.MissionContent

object MissionInfoIntent : ActivityDestination {
    private const val className = "com.torrevik.missions.views.MissionInfoActivity"
    override fun getClassName(): String {
        return className
    }

    @JvmStatic
    fun createIntent(missionContent: MissionContent): Intent {
        // The forward intent depends only on setupPage: with no setup page it is the init intent,
        // otherwise it is the setup intent.
        val forwardIntent = if ((missionContent.setupPage == null)) {
            MissionInitIntents.createIntent(missionContent)
        } else {
            MissionSetupIntents.createIntent(missionContent)
        }
        val intent = createBaseIntent()
        // putExtra accepts this only because MissionContent is Parcelable or Serializable.
        intent.putExtra("com.torrevik.Mission", missionContent)
        intent.putExtra("com.torrevik.transitionAnimation", false)
        intent.putExtra("com.torrevik.ForwardIntent", forwardIntent)
        return intent
    }
}
