/*
 * Starts a whole array of intents through one startActivities call on a weakly held MainActivity,
 * doing nothing once that activity is gone.
 */
package app.deeplink

import android.content.Intent
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

class MultiIntentNavigation(mainActivity: MainActivity, val intents: Array<out Intent>) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        activityRef.get()?.let { activity -> activity.startActivities(intents) }
    }
}
