/* Stand-in (Plaid Link SDK, not served): the events Link reports while it is open. */
package com.plaid.link.event

class LinkEvent(val eventName: LinkEventName, val metadata: LinkEventMetadata)

enum class LinkEventName(val json: String) {
    EXIT("EXIT"),
    OPEN("OPEN"),
    SEARCH_INSTITUTION("SEARCH_INSTITUTION"),
    SELECT_INSTITUTION("SELECT_INSTITUTION")
}

class LinkEventViewName(val jsonValue: String) {
    override fun toString() = jsonValue
}

class LinkEventMetadata(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorType: String? = null,
    val exitStatus: String? = null,
    val institutionId: String? = null,
    val institutionName: String? = null,
    val institutionSearchQuery: String? = null,
    val requestId: String? = null,
    val linkSessionId: String? = null,
    val mfaType: String? = null,
    val viewName: LinkEventViewName? = null,
    val timestamp: String? = null
)
