/*
 * Gson body holding the list of Milestone objects read from the JSON key "milestones".
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Milestone
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MilestonesResponse (
        @[Expose SerializedName("milestones")] val milestones: List<Milestone>
)
