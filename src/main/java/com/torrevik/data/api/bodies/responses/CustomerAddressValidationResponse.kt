/*
 * Reports whether a customer address passed validation, with an optional failure reason that
 * defaults to null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerAddressValidationResponse(

    @Expose @SerializedName("valid") var valid: Boolean,
    @Expose @SerializedName("failureReason") var failureReason: String? = null

)
