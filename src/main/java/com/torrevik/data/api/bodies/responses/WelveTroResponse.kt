/*
 * Wraps the JSON "locations" array, which Gson maps into a list of AtmLocation models.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.atm.AtmLocation

data class WelveTroResponse(
        @Expose
        @SerializedName("locations")
        val locations: List<AtmLocation>
)
