/*
 * Holds a customer's residential and mailing addresses as read from JSON; either one may be null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Address

data class CustomerAddressesResponse(

    @Expose @SerializedName("residential") var residential: Address?,
    @Expose @SerializedName("mailing") var mailing: Address?

)
