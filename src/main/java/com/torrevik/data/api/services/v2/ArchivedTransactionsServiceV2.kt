package com.torrevik.data.api.services.v2

/**
 * The coroutine flavour of the archived transactions service; no call uses it yet.
 */
interface ArchivedTransactionsServiceV2
