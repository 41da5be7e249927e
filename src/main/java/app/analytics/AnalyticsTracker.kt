/*
 * Contract for an analytics backend that tracks events, exposes ad-tracking identifiers and
 * receives activity pause and resume calls.
 */
package app.analytics

import android.app.Activity
import com.torrevik.data.models.AdTracking

interface AnalyticsTracker {
    val adTracking: AdTracking

    fun trackEvent(event: String)
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
}
