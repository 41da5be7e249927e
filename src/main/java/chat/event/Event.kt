/*
 * Parses a JSON event string into its user data object, chatter transcript and event name.
 */
package chat.event

import org.json.JSONObject

data class Event(
    val userData: JSONObject?,
    val chatterTranscript: String?,
    val eventName: String?
) {
    companion object {
        fun parse(event: String): Event {
            // Throws JSONException on malformed input, while absent keys fall back to defaults.
            val json = JSONObject(event)
            return Event(
                json.optJSONObject("user_data"),
                json.optString("chatter_transcript"),
                json.optString("event_name")
            )
        }
    }
}
