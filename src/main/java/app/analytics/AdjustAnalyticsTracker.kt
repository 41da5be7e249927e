/*
 * Reports events to the Adjust SDK and exposes device and install attribution data through
 * AnalyticsTracker. Construction configures and starts Adjust from backend settings. It then asks
 * for the Google advertising ID asynchronously and reads the Android ID. The adTracking getter
 * combines those IDs with whatever attribution Adjust holds at that moment, and the activity pause
 * and resume callbacks forward to Adjust.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.Util
import com.torrevik.data.models.AdTracking
import androidmodules.BackendConfig
import timber.log.Timber

class AdjustAnalyticsTracker(context: Context, backendConfig: BackendConfig) : AnalyticsTracker {
    /**
     * Stays null until the getGoogleAdId callback fires, so adTracking read earlier reports no
     * advertising ID.
     */
    private var googleAdId: String? = null
    private val androidId: String

    init {
        val config = AdjustConfig(
            context,
            backendConfig.adjustAppToken(),
            backendConfig.adjustEnvironment()
        )
        // Placeholder app secret
        config.setAppSecret(0, 0, 0, 0, 0)
        Adjust.onCreate(config)
        Adjust.getGoogleAdId(context) { googleAdId = it }
        androidId = Util.getAndroidId(context)
    }

    override fun trackEvent(event: String) {
        Adjust.trackEvent(AdjustEvent(event))
    }

    override val adTracking: AdTracking
        get() {
            // Attribution can be null, and then every attribution field is null while both device
            // IDs are still filled in.
            val attribution = Adjust.getAttribution()
            val adTracking = AdTracking(
                googleAdId,
                androidId,
                attribution?.campaign,
                attribution?.adgroup,
                attribution?.creative,
                attribution?.trackerToken,
                attribution?.trackerName,
                attribution?.adid
            )
            Timber.d("adTracking = %s", adTracking.toString())
            return adTracking
        }

    override fun onActivityPaused(activity: Activity) = Adjust.onPause()
    override fun onActivityResumed(activity: Activity) = Adjust.onResume()

    companion object {
        const val ATTRIBUTION_VERSION = 8
    }
}
