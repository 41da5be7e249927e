/*
 * Opens the investment onboarding-progress screen with the given DalreTorData, starting it from a
 * weakly referenced MainActivity.
 */
package app.deeplink

import com.torrevik.investments.models.DalreTorData
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import java.lang.ref.WeakReference

class DalreTorNavigation(mainActivity: MainActivity, private val dalreTorData: DalreTorData) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        // If the activity has been collected, get returns null and nothing starts.
        activityRef.get()?.let { activity -> activity.startActivity(OnboardingProgressActivity.createInvestmentIntent(activity, dalreTorData)) }
    }
}
