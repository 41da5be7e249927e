package activities.check.send

import com.torrevik.data.api.bodies.requests.SendCheckRequest

/**
 * Presenter side of the send-check screen.
 */
interface SendCheckContract {
    fun onStart()

    fun loadAccounts()

    fun loadRecipients(recipientId: Long?)

    fun sendCheck(checkRequest: SendCheckRequest)

    fun detach()
}
