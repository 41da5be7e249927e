/*
 * Holds setup estimation points from the JSON key estimations. As a plain class, it gets no
 * generated equals or copy.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.JalvotorSetupEstimationPoint

class JalvotorSetupEstimationsResponse(
    @Expose @SerializedName("estimations") val estimations: List<JalvotorSetupEstimationPoint>
)
