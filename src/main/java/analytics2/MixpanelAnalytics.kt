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
     * Sent once as "campaign_id" by the next trackAppOpen, then cleared. resetSession also clears
     * it.
     */
    private var campaignId: String? = null

    init {
        mixpanel = MixpanelAPI.getInstance(context, mixpanelToken)
        mixpanel.B().run {
            b { k() }
            // This is the locale's display name, e.g. "English". The identify methods set it
            // again.
            l("Language", Locale.getDefault().displayLanguage)
        }
    }

    private fun registerUserIdProperty(user: User) {
        val properties = JSONObject()

        // If the put fails, the error is logged and the object is passed on without the key.
        try {
            properties.put("User Id", user.id.toString())
        } catch (e: JSONException) {
            z90.a_2.f(e, "registerUserIdSuperProperty exception")
        }

        mixpanel.O(properties)
    }

    override fun identifyUser(user: User, referringParams: ReferringParams?, adTracking: AdTracking?) {
        val userId = user.id.toString()
        mixpanel.m(userId, null)
        mixpanel.F(userId)
        mixpanel.B().e(userId)
        registerUserIdProperty(user)

        mixpanel.B().run {
            j("\$created", Date())
            l("\$email", user.username)
            l("\$first_name", user.firstName)
            l("\$last_name", user.lastName)
            j("User Id", user.id)
            l("Language", Locale.getDefault().displayLanguage)

            // Each entry of the comma-separated "mixpanelSuperProperties" extra becomes a key set
            // to true, e.g. "a,b" gives a=true and b=true. Entries are not trimmed. A non-String
            // value makes the cast throw.
            val params = referringParams?.extras
            if (params?.isNotEmpty() == true) {
                (params["mixpanelSuperProperties"] as String?)?.let { propertiesString ->
                    propertiesString.split(",").forEach { j(it, true) }
                }
            }

            // These ad fields are written only when adTracking is non-null.
            adTracking?.let {
                j("Ad Group Name", it.adGroupName)
                j("Campaign Name", it.campaignName)
                j("Creative Name", it.creativeName)
                j("Tracker Name", it.trackerName)
                j("Tracker Token", it.trackerToken)
            }
        }
    }

    override fun setUserIdentity(user: User) {
        mixpanel.F(user.id.toString())
        mixpanel.B().e(user.id.toString())
    }

    override fun identifyUserWithProfile(user: User) {
        mixpanel.F(user.id.toString())
        mixpanel.B().e(user.id.toString())
        registerUserIdProperty(user)

        mixpanel.B().run {
            l("\$email", user.username)
            l("\$first_name", user.firstName)
            l("\$last_name", user.lastName)
            j("User Id", user.id)
            l("Language", Locale.getDefault().displayLanguage)
        }
    }

    override fun registerSuperProperties(properties: Map<String, Any>) {
        mixpanel.B().p(properties)
    }

    override fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }

    override fun flush() {
        mixpanel.t()
    }

    override fun onLogout() {
        // The event is tracked before resetSession, so it is recorded under the current session
        // state.
        trackEvent("User Logged Out")
        resetSession()
    }

    override fun onAppActivated() {
        // "Activated App" is written twice: once with the current Date, once as an event.
        trackEventWithTimestamp("Activated App", Date())
        trackEvent("Activated App")

        // This is the same call as startTimedEvent, made on the event that trackAppOpen later
        // sends.
        mixpanel.T("\$app_open")
    }

    override fun trackEvent(eventName: String) {
        mixpanel.U(eventName)
    }

    internal fun trackEventWithTimestamp(eventName: String, value: Any?) {
        mixpanel.B().l(eventName, value)
    }

    override fun trackEventWithValue(eventName: String, value: Any?) {
        mixpanel.B().j(eventName, value)
    }

    override fun startTimedEvent(eventName: String) {
        mixpanel.T(eventName)
    }

    override fun removePushToken(gcmToken: String) {
        mixpanel.B().c(gcmToken)
    }

    override fun registerPushToken(gcmToken: String) {
        mixpanel.B().a(gcmToken)
    }

    override fun showInAppNotification(activity: Activity) {
        // When nothing is pending, nothing is shown.
        val notification = mixpanel.B().s() ?: return
        mixpanel.B().f(notification, activity)
    }

    override fun trackEventWithProperties(eventName: String, properties: JSONObject?) {
        mixpanel.V(eventName, properties)
    }

    override fun getSurveyHash(): String {
        return SURVEY_HASH.get()
    }

    override fun getDistinctId(): String {
        return mixpanel.y()
    }

    override fun recordNumericEvent(eventName: String, value: Double) {
        mixpanel.B().q(eventName, value)
    }

    override fun trackAppOpen() {
        // The campaign id is consumed here. After setCampaignId("x"), the first open sends
        // {"campaign_id":"x"} and later opens send null properties.
        val properties: HashMap<String, String>? = campaignId?.let { campaignId ->
            val properties = HashMap<String, String>(1)
            properties["campaign_id"] = campaignId
            this.campaignId = null
            properties
        }

        trackEventWithProperties("\$app_open", properties?.let { JSONObject(it) })
        // flush() runs after every app open.
        flush()
    }

    internal fun resetSession() {
        // Stops a pending campaign id from being sent after logout.
        campaignId = null
        mixpanel.P()
    }

    companion object {
        private val SURVEY_HASH = MixpanelAPI.S("survey_monkey_survey_hash_android", "")
    }
}
