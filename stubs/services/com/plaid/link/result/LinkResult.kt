/* Stand-in (Plaid Link SDK, not served): how a Link session ended. */
package com.plaid.link.result

sealed class LinkResult

class LinkSuccess(val publicToken: String, val metadata: LinkSuccessMetadata) : LinkResult()

class LinkSuccessMetadata(val institution: LinkInstitution? = null)

class LinkInstitution(val id: String, val name: String)

class LinkExit(val error: LinkError?, val metadata: LinkExitMetadata) : LinkResult()

class LinkError(val errorCode: LinkErrorCode, val errorMessage: String)

class LinkErrorCode(val json: String, val errorType: LinkErrorType)

class LinkErrorType(val json: String)

class LinkExitMetadata(
    val status: LinkExitMetadataStatus? = null,
    val institution: LinkInstitution? = null,
    val linkSessionId: String? = null,
    val requestId: String? = null
)

class LinkExitMetadataStatus(val jsonValue: String)
