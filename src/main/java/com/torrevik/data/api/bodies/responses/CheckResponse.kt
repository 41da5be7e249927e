package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Check
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * check is non-null, unlike the nullable fields in BankConnectionResponse and BudgetResponse.
 */
data class CheckResponse(
    @a_2 @c_2("check")
    val check: Check
)
