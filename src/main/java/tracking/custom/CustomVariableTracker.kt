/*
 * Contract for opening a feedback survey with custom variables from an activity.
 */
package tracking.custom

import android.app.Activity
import org.json.JSONObject

interface CustomVariableTracker {
    fun trackWithHash(activity: Activity, hash: String, customVariable: JSONObject)
    fun track(activity: Activity, customVariable: JSONObject)
}
