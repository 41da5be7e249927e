/*
 * Implements the tracker over one MixpanelAPI instance for the given token. The identify methods
 * set the distinct id for events and people, register the user id as a super property and write
 * profile fields. The other methods forward to Mixpanel. The only local state is a pending
 * campaign id: setCampaignId stores it, trackAppOpen uses it once and resetSession clears it.
 */
package analytics2

import android.app.Activity
import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.torrevik.data.models.AdTracking
import com.torrevik.data.models.User
import com.torrevik.integrations.branch.ReferringParams
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

internal class MixpanelAnalytics(
    context: Context,
    mixpanelToken: String
) : AnalyticsTracker {

    private val mixpanel: MixpanelAPI
    /**
     * Campaign id for the next app open event; null means none.
     */
    private var campaignId: String? = null

    init {
        mixpanel = MixpanelAPI.getInstance(context, mixpanelToken)
        mixpanel.people.run {
            // Each time Mixpanel delivers updates, this joins any experiment that is available.
            addOnMixpanelUpdatesReceivedListener { joinExperimentIfAvailable() }
            set("Language", Locale.getDefault().displayLanguage)
        }
    }

    /**
     * Makes the user id a super property, so Mixpanel attaches it to every later event. If the put
     * throws, the error is logged and an empty object is still registered.
     */
    private fun registerUserIdProperty(user: User) {
        val properties = JSONObject()

        try {
            properties.put("User Id", user.id.toString())
        } catch (e: JSONException) {
            timber.log.Timber.e(e, "registerUserIdSuperProperty exception")
        }

        mixpanel.registerSuperProperties(properties)
    }

    override fun identifyUser(user: User, referringParams: ReferringParams?, adTracking: AdTracking?) {
        val userId = user.id.toString()
        // With a null original id, alias links the user id to the current distinct id before
        // identify switches to it, so earlier anonymous events join the same person.
        mixpanel.alias(userId, null)
        mixpanel.identify(userId)
        mixpanel.people.identify(userId)
        registerUserIdProperty(user)

        mixpanel.people.run {
            // setOnce keeps the first value, so $created and User Id record the first
            // identification and later logins do not overwrite them.
            setOnce("\$created", Date())
            set("\$email", user.username)
            set("\$first_name", user.firstName)
            set("\$last_name", user.lastName)
            setOnce("User Id", user.id)
            set("Language", Locale.getDefault().displayLanguage)

            val params = referringParams?.extras
            // Null referral params, or null or empty extras, skip this block. A value such as
            // "A,B" sets the profile properties A and B to true, once each.
            if (params?.isNotEmpty() == true) {
                (params["mixpanelSuperProperties"] as String?)?.let { propertiesString ->
                    propertiesString.split(",").forEach { setOnce(it, true) }
                }
            }

            // Ad attribution fields are also written once, so the first attribution is kept.
            adTracking?.let {
                setOnce("Ad Group Name", it.adGroupName)
                setOnce("Campaign Name", it.campaignName)
                setOnce("Creative Name", it.creativeName)
                setOnce("Tracker Name", it.trackerName)
                setOnce("Tracker Token", it.trackerToken)
            }
        }
    }

    /**
     * Only switches the distinct id, with no profile fields or super property.
     */
    override fun setUserIdentity(user: User) {
        mixpanel.identify(user.id.toString())
        mixpanel.people.identify(user.id.toString())
    }

    /**
     * Writes the same profile fields as identifyUser, but with no alias, no $created date and no
     * referral or ad properties.
     */
    override fun identifyUserWithProfile(user: User) {
        mixpanel.identify(user.id.toString())
        mixpanel.people.identify(user.id.toString())
        registerUserIdProperty(user)

        mixpanel.people.run {
            set("\$email", user.username)
            set("\$first_name", user.firstName)
            set("\$last_name", user.lastName)
            setOnce("User Id", user.id)
            set("Language", Locale.getDefault().displayLanguage)
        }
    }

    override fun setPeopleProperties(properties: Map<String, Any?>) {
        mixpanel.people.setMap(properties)
    }

    override fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }

    override fun flush() {
        mixpanel.flush()
    }

    override fun onLogout() {
        // Tracked before the reset, so the event goes to the user who is leaving.
        trackEvent("User Logged Out")
        resetSession()
    }

    override fun onAppActivated() {
        setPeopleProperty("Activated App", Date())
        trackEvent("Activated App")

        // Starts the timer that the next $app_open, sent by trackAppOpen, reports as a duration.
        mixpanel.timeEvent("\$app_open")
    }

    override fun trackEvent(eventName: String) {
        mixpanel.track(eventName)
    }

    internal fun setPeopleProperty(eventName: String, value: Any?) {
        mixpanel.people.set(eventName, value)
    }

    override fun setPeoplePropertyOnce(eventName: String, value: Any?) {
        mixpanel.people.setOnce(eventName, value)
    }

    override fun startTimedEvent(eventName: String) {
        mixpanel.timeEvent(eventName)
    }

    override fun removePushToken(gcmToken: String) {
        mixpanel.people.clearPushRegistrationId(gcmToken)
    }

    override fun registerPushToken(gcmToken: String) {
        mixpanel.people.setPushRegistrationId(gcmToken)
    }

    override fun showInAppNotification(activity: Activity) {
        val notification = mixpanel.people.notificationIfAvailable ?: return
        mixpanel.people.showGivenNotification(notification, activity)
    }

    override fun trackEventWithProperties(eventName: String, properties: JSONObject?) {
        mixpanel.track(eventName, properties)
    }

    override fun getSurveyHash(): String {
        return SURVEY_HASH.get()
    }

    override fun getDistinctId(): String {
        return mixpanel.distinctId
    }

    override fun incrementPeopleProperty(eventName: String, value: Double) {
        mixpanel.people.increment(eventName, value)
    }

    override fun trackAppOpen() {
        // The campaign id goes with one app open only. With "42" set, this sends
        // {"campaign_id":"42"} and clears the id, so the next call sends no properties.
        val properties: HashMap<String, String>? = campaignId?.let { campaignId ->
            val properties = HashMap<String, String>(1)
            properties["campaign_id"] = campaignId
            this.campaignId = null
            properties
        }

        trackEventWithProperties("\$app_open", properties?.let { JSONObject(it) })
        // Flushes at once, so the app open event is sent without waiting for a batch.
        flush()
    }

    internal fun resetSession() {
        campaignId = null
        // Mixpanel reset drops the distinct id and super properties, so the next user starts
        // fresh.
        mixpanel.reset()
    }

    companion object {
        private val SURVEY_HASH = MixpanelAPI.stringTweak("survey_monkey_survey_hash_android", "")
    }
}
