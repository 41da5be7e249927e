/* Stand-in (Plaid Link SDK, not served): holds the Link event listener that the bank-linking screen sets. */
package com.plaid.link

import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.event.LinkEvent

object Plaid {
    private var listener: ((LinkEvent) -> Unit)? = null

    fun setLinkEventListener(listener: (LinkEvent) -> Unit) {
        this.listener = listener
    }

    fun clearLinkEventListener() {
        listener = null
    }

    internal fun onEvent(event: LinkEvent) {
        listener?.invoke(event)
    }
}

/** Builds a Link configuration: token, log level and whether Link shows its own loading state. */
fun linkTokenConfiguration(block: LinkTokenConfiguration.Builder.() -> Unit): LinkTokenConfiguration =
    LinkTokenConfiguration.Builder().apply(block).build()
