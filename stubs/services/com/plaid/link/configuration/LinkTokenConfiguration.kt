/* Stand-in (Plaid Link SDK, not served): what Link is opened with. */
package com.plaid.link.configuration

class LinkTokenConfiguration(val token: String, val logLevel: LinkLogLevel, val noLoadingState: Boolean) {
    class Builder {
        var token: String = ""
        var logLevel: LinkLogLevel = LinkLogLevel.ASSERT
        var noLoadingState: Boolean = false

        fun build() = LinkTokenConfiguration(token, logLevel, noLoadingState)
    }
}

enum class LinkLogLevel {
    ASSERT
}
