package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Deposit
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs an employer name with a Deposit model, and neither of them may be null.
 */
data class DirectDepositRequest(
        @c_2("employer") @a_2 val employer: String,
        @c_2("deposit") @a_2 val deposit: Deposit
)
