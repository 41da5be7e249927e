package tracking.custom

import android.app.Activity
import app.resources.Tracker
import org.json.JSONObject

class CustomVariableTrackerImpl : CustomVariableTracker {
    private val tracker = Tracker()

    companion object {
        private val slotCount = 8
    }

    override fun trackWithHash(
        activity: Activity, hash: String, customVariable: JSONObject
    ) {
        // Hashed variables pass 8 as the slot count.
        tracker.trackCustomVariable(activity, slotCount, hash, customVariable)
    }

    override fun track(activity: Activity, customVariable: JSONObject) {
        // Unhashed variables pass 7 and a fixed form id, so the two calls never share a slot
        // count.
        tracker.trackCustomVariable(activity, 7, "YOUR_FORM_ID", customVariable)
    }
}
