package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import we.a_2
import we.c_2

/**
 * Wraps a single required amount, expressed as Cents rather than a raw number.
 */
data class PrerequisiteAmountResponse(@a_2 @c_2("prerequisiteAmount") val prerequisiteAmount: Cents)
