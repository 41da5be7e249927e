/*
 * Gson maps the JSON strings ELIGIBLE and INELIGIBLE onto these two constants.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class Eligibility {
    @Expose @SerializedName("ELIGIBLE") ELIGIBLE,
    @Expose @SerializedName("INELIGIBLE") INELIGIBLE
}
