/*
 * Selects a tab on MainActivity, held weakly: once the activity is collected, navigate does
 * nothing.
 */
package app.deeplink

import com.torrevik.main.views.MainActivity
import tabs.TabType
import java.lang.ref.WeakReference

class TabNavigation(mainActivity: MainActivity, private val tab: TabType) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        activityRef.get()?.selectTab(tab)
    }
}
