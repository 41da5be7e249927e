package analytics2

import android.app.Activity
import com.torrevik.data.models.AdTracking
import com.torrevik.data.models.User
import com.torrevik.integrations.branch.ReferringParams
import org.json.JSONObject

/**
 * Tracks analytics events and user properties for the current user.
 */
interface AnalyticsTracker {

    /**
     * Full sign-in identification. referringParams and adTracking may be null; each adds user
     * properties only when present.
     */
    fun identifyUser(user: User, referringParams: ReferringParams?, adTracking: AdTracking?)

    /**
     * Sets identity only. identifyUserWithProfile also writes the profile properties.
     */
    fun setUserIdentity(user: User)

    fun identifyUserWithProfile(user: User)

    fun trackEvent(eventName: String)

    fun setPeopleProperties(properties: Map<String, Any?>)

    /**
     * The id is kept until the next app open. Null clears a pending id.
     */
    fun setCampaignId(campaignId: String?)

    fun startTimedEvent(eventName: String)

    fun flush()

    /**
     * Sets the people property eventName to value.
     */
    fun setPeoplePropertyOnce(eventName: String, value: Any?)

    /**
     * Track event eventName with Properties: [("key", value)]
     */
    fun trackEventWithProperties(eventName: String, properties: JSONObject?)

    fun removePushToken(gcmToken: String)

    fun registerPushToken(gcmToken: String)

    /**
     * Shows the pending in-app notification, if there is one.
     */
    fun showInAppNotification(activity: Activity)

    fun getDistinctId(): String

    fun getSurveyHash(): String

    /**
     * Must be called on logout action
     */
    fun onLogout()

    /**
     * Should run when the app comes to the foreground.
     */
    fun onAppActivated()

    fun incrementPeopleProperty(eventName: String, value: Double)

    /**
     * Track app open event
     */
    fun trackAppOpen()

}
