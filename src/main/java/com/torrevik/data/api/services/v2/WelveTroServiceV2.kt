package com.torrevik.data.api.services.v2

/**
 * The coroutine flavour of the ATM finder service; no call uses it yet.
 */
interface WelveTroServiceV2
