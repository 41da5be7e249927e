/*
 * Stand-in (Plaid Link SDK, not served): Plaid's bank-linking flow can't be reached here, so opening
 * Link ends at once, without leaving the app, with an exit whose error says so; the EXIT event goes
 * to the listener set on Plaid first.
 */
package com.plaid.link

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.event.LinkEvent
import com.plaid.link.event.LinkEventMetadata
import com.plaid.link.event.LinkEventName
import com.plaid.link.result.LinkError
import com.plaid.link.result.LinkErrorCode
import com.plaid.link.result.LinkErrorType
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkExitMetadata
import com.plaid.link.result.LinkResult

class OpenPlaidLink : ActivityResultContract<LinkTokenConfiguration, LinkResult>() {

    override fun createIntent(context: Context, input: LinkTokenConfiguration): Intent = Intent()

    override fun getSynchronousResult(context: Context, input: LinkTokenConfiguration): SynchronousResult<LinkResult> {
        val error = LinkError(LinkErrorCode("LINK_UNAVAILABLE", LinkErrorType("API_ERROR")), "Plaid Link is not available")
        Plaid.onEvent(LinkEvent(LinkEventName.EXIT, LinkEventMetadata(errorCode = error.errorCode.json, errorMessage = error.errorMessage)))
        return SynchronousResult(LinkExit(error, LinkExitMetadata()))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LinkResult =
        LinkExit(null, LinkExitMetadata())
}
