package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Check
import we.a_2
import we.c_2

/**
 * check is non-null, unlike the nullable fields in BankConnectionResponse and BudgetResponse.
 */
data class CheckResponse(
    @a_2 @c_2("check")
    val check: Check
)
