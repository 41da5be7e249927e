package plaidlink

import com.plaid.link.event.LinkEvent
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess

/**
 * Receives what Link reports: its events while open, and how the session ended.
 */
interface LinkEventListener {
    fun onLinkEvent(linkEvent: LinkEvent)

    fun onLinkSuccess(linkSuccess: LinkSuccess)

    fun onLinkExit(linkExit: LinkExit)

    fun onDestroy()
}
