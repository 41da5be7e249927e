package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * The list is not checked here; empty or duplicate ids pass unchanged.
 */
data class CancelSavingsEventsRequest(@a_2 @c_2("savingsEventIds") val savingsEventIds: List<Long>)
