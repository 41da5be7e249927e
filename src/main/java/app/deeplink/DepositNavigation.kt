/*
 * Switches MainActivity to the funding tab, then opens the details screen for a deposit id that
 * may be null and is passed through unchanged.
 */
package app.deeplink

import app.destinations.JalvotorDepositDetailsIntents
import tabs.TabType
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

class DepositNavigation(mainActivity: MainActivity, private val depositId: String?) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        // Once the activity is gone this does nothing; the tab is selected before the details
        // activity starts.
        activityRef.get()?.apply {
            selectTab(TabType.FUNDING)
            startActivity(JalvotorDepositDetailsIntents.createIntent(depositId))
        }
    }
}
