/*
 * Holds one ATM location as read by Gson: an id, coordinates, a required address, and a nullable
 * name, retail outlet and image URL.
 */
package com.torrevik.data.models.atm

import com.torrevik.data.models.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy cover all seven fields.
 */
data class AtmLocation(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("latitude")
    @Expose
    val latitude: Double,
    @SerializedName("longitude")
    @Expose
    val longitude: Double,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("retailOutlet")
    @Expose
    val retailOutlet: String?,
    @SerializedName("address")
    @Expose
    val address: Address,
    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String?,
)
