package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only two states, so a Kotlin `when` over them needs no else branch.
 */
enum class Eligibility {
    @a_2 @c_2("ELIGIBLE") ELIGIBLE,
    @a_2 @c_2("INELIGIBLE") INELIGIBLE
}
