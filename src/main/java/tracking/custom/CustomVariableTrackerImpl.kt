/*
 * Launches a SurveyMonkey feedback activity for result, passing the activity, a request code, a
 * survey hash and the custom variables. trackWithHash uses slotCount as the code, while track uses
 * 7 and a fixed form id.
 */
package tracking.custom

import android.app.Activity
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import org.json.JSONObject

class CustomVariableTrackerImpl : CustomVariableTracker {
    private val tracker = SurveyMonkey()

    companion object {
        private val slotCount = 8
    }

    override fun trackWithHash(
        activity: Activity, hash: String, customVariable: JSONObject
    ) {
        tracker.startSMFeedbackActivityForResult(activity, slotCount, hash, customVariable)
    }

    override fun track(activity: Activity, customVariable: JSONObject) {
        tracker.startSMFeedbackActivityForResult(activity, 7, "YOUR_FORM_ID", customVariable)
    }
}
